package com.elnelor.util.jdbc;

import com.elnelor.util.grp.StringList;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
* Utility class which makes strings for a "WHERE" clause
*/
public class MakeQueryString {
     /**
      * Constant for type long
      */
     public static final short TYPE_long = 1;
     /**
      * Revision information for version control
      */
     public static String RCS_REVISION = "$Revision: 1.3 $";

     /**
      * character used for escaping LIKE special characters ("/").
      */
     private static final char ESCAPE_CHARACTER = '/';
     /**
      * escapeSpecialCharacters method escapes special characters used in
      * LIKE phrase of a query. Currently, special characters are
      * "%, _, /, [, ], ^". A string with multiple wildcards will need
      * to be input like this inputValue = "/%/_/[/]/^"
      * @param inputValue java.lang.String
      */
     public static String escapeSpecialCharacters(String inputValue) {
          // Puts '/' before each %, _, /, [, ] and ^, so "50%_a" becomes "50/%/_a". The LIKE
          // clause needs ESCAPE set to getEscapeChar() for these to be matched literally. A null
          // input throws NullPointerException here.
          StringBuffer temp = new StringBuffer(inputValue);
          String retValue = "";
          int tempSize;

          tempSize = temp.length();

          for (int count = 0; count < tempSize; count++) {
               if ( (temp.charAt(count) == '%') ||
                   (temp.charAt(count) == '_') ||
                   (temp.charAt(count) == ESCAPE_CHARACTER) ||
                   (temp.charAt(count) == '[') ||
                   (temp.charAt(count) == ']') ||
                   (temp.charAt(count) == '^')) {
                    retValue += ESCAPE_CHARACTER;
                    retValue += temp.charAt(count);
               }
               else {
                    retValue += temp.charAt(count);
               }
          }
          return retValue;
     }
     /**
      * getEscapeChar method returns escape character.
      */
     public static char getEscapeChar() {
          return ESCAPE_CHARACTER;
     }
     /**
      * Create a string for a SQL "IN" clause
      * @param input -- the ResultSet containing the input data
      * @param columnNumber -- the column number to process
      * @param valueType -- the type of SQL value being processed
      * @exception  -- Various
      */
     public static String makeCSVQueryString(
          ResultSet input, int columnNumber, short valueType)
          throws ArgumentException, SQLException {

          String retValue = null;
          // Only TYPE_long is accepted; any other type throws before the ResultSet is read.
          switch (valueType) {
               case TYPE_long:
                    retValue = "";
                    // Reads the ResultSet to its end. SQL NULL values come back from getLong as 0.
                    while (input.next()) {
                         switch (valueType) {
                              case TYPE_long:
                                   long x = input.getLong(columnNumber);
                                   // retValue is still the "" literal only before the first
                                   // append, so this identity test writes the first value without
                                   // a comma. Rows 3, 7, 9 give "3, 7, 9"; no rows give "".
                                   if (retValue == "") {
                                        retValue += x;
                                   }
                                   else {
                                        retValue += (", " + x);
                                   }
                                   break;
                              default:
                                   throw new ArgumentException("Unknown type");
                         }
                    }
                    break;
               default:
                    throw new ArgumentException("Unknown type");
          }
          return retValue;
     }
     /**
      * Create a StringList for a complete SQL select statement
      * Note: the maximum number of items in a list is limited to 100
      * @param input -- the ResultSet containing the input data
      * @param columnNumber -- the column number to process
      * @param valueType -- the type of SQL value being processed
      * @exception  -- Various
      */
     public static StringList makeCSVQueryStringList(
          ResultSet input, int columnNumber, short valueType)
          throws ArgumentException, SQLException {

          int count = 0;
          StringList retValue = null;
          String inter = null;
          switch (valueType) {
               case TYPE_long:
                    inter = "";
                    count = 0;
                    retValue = new StringList();
                    while (input.next()) {
                         switch (valueType) {
                              case TYPE_long:
                                   long x = input.getLong(columnNumber);
                                   // Same identity test as in makeCSVQueryString. inter is reset
                                   // to the literal after each full chunk, so every chunk starts
                                   // without a comma.
                                   if (inter == "") {
                                        inter += x;
                                   }
                                   else {
                                        inter += (", " + x);
                                   }
                                   count++;
                                   // Each chunk holds at most QUERY_LIMIT values: 250 rows give
                                   // chunks of 100, 100 and 50.
                                   if (count == QUERY_LIMIT) {
                                        retValue.append(inter);
                                        inter = "";
                                        count = 0;
                                   }
                                   break;
                              default:
                                   throw new ArgumentException("Unknown type");
                         }
                    }
                    // Adds the last partial chunk. With no rows the list is empty, not null.
                    if (inter.length() > 0) {
                         retValue.append(inter);
                    }
                    break;
               default:
                    throw new ArgumentException("Unknown type");
          }
          return retValue;
     }
     /**
      * Maximum number of values in each makeCSVQueryStringList chunk.
      */
     public static final int QUERY_LIMIT = 100;
}
