/*
 * Abstract base for query and update helpers. Subclasses supply the operations: reading a
 * ResultSet, reading a ResultObj (optionally from a start position with a row limit), running one
 * or several update statements, counting rows, and converting a ResultSet to a ResultObj. The
 * shared helper turns one column of the current row into a String according to its java.sql.Types
 * code. SQL NULL comes back as null, and any SQLException is wrapped in AppException. The public
 * productName field defaults to "UTIL".
 */
package com.elnelor.util.jdbc;

import com.elnelor.util.exception.AppException;
import com.elnelor.util.exception.DAODBFinderException;
import com.elnelor.util.exception.DAODBUpdateException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;

public abstract class DbProcess {
	public String productName = "UTIL" ;
	public abstract ResultSet getRecordSet( Connection conn
		, String sql)
		throws DAODBFinderException, AppException;
	public abstract ResultObj getRecordObj(
		String sql ) 
		throws DAODBFinderException, AppException;
	public abstract ResultObj getRecordObj(
		String sql, int startPosition, int maxRows ) 
		throws DAODBFinderException, AppException;
	public abstract boolean setRecordSet( String sql)
		throws DAODBUpdateException, AppException;
	public abstract boolean setRecordSet( String[] sql)
		throws DAODBUpdateException, AppException;
	/**
	* getRecordCount
	* @param sql java.lang.String
	* @return int
	* @exception DAODBFinderException
	* @exception AppException
	*/
	public abstract int getRecordCount( String sql ) 
			throws DAODBFinderException, AppException;	 
	/**
	* public ResultObj convertRes
	* @param  rs java.sql.ResultSet
	* @return ResultObj
	* @exception AppException
	*/
	public abstract ResultObj convertRes( ResultSet rs )
	throws AppException;
	/**
	* protected helper function - converts a single column value
	* @param rs The ResultSet
	* @param dataType The data type of the result being decoded
	* @param col The column containing the result
	* @return String containing the return data
	* @exception AppException
	*/
	protected String helper( ResultSet rs, int dataType, int col )
		throws AppException {
		String retValue = null;
		try{
			// dataType is matched against java.sql.Types codes; any code not listed falls to the
			// default and is read with getString.
			switch( dataType ) {
				case Types.BIT:
					boolean bit = rs.getBoolean( col );
					Boolean boolObj = new Boolean(bit);
					// Boolean.toString gives "true" or "false".
					retValue = boolObj.toString();
					break;
				case Types.TINYINT:
					byte tinyint = rs.getByte( col );
					// The byte is widened to an Integer, so a stored -5 becomes "-5".
					Integer intObj = new Integer(tinyint);
					retValue = intObj.toString();
					break;
				case Types.SMALLINT:
					short smallint = rs.getShort( col );
					intObj = new Integer(smallint);
					retValue = intObj.toString();
					break;									
				case Types.INTEGER:
					int integer = rs.getInt( col );
					intObj = new Integer(integer);
					retValue = intObj.toString();
					break;
				case Types.BIGINT:
					long bigint = rs.getLong( col );
					Long longObj = new Long(bigint);
					retValue = longObj.toString();
					break;
				case Types.FLOAT:
					// FLOAT is read as a double, while REAL below is read as a float.
					double floatValue = rs.getDouble( col );
					Double floatObj = new Double(floatValue);
					retValue = floatObj.toString();
					break;
				case Types.REAL:
					float realValue = rs.getFloat( col );
					Float realObj = new Float(realValue);
					retValue = realObj.toString();
					break;
				case Types.DOUBLE:
					double longreal = rs.getDouble( col );
					Double doubleObj = new Double(longreal);
					retValue = doubleObj.toString();
					break;
				case Types.NUMERIC:
				case Types.DECIMAL:
					// NUMERIC and DECIMAL share the BigDecimal path; toString can use exponent
					// form, for example 1 with scale -3 gives "1E+3".
					BigDecimal numeric = rs.getBigDecimal( col );
					if( numeric != null ) {
						retValue = numeric.toString( );
					}
					 break;
				case Types.CHAR:
					retValue = rs.getString( col );
					break;
				case Types.VARCHAR:
					retValue = rs.getString( col );
					break;
				case Types.DATE:
					Date date = rs.getDate( col );
					if( date != null ) {
						// Date.toString gives yyyy-mm-dd and Time.toString below gives hh:mm:ss.
						retValue = date.toString( );
					}
					break;
				case Types.TIME:
					Time time = rs.getTime( col );
					if( time != null ) {
						retValue = time.toString( );
					}
					break;
				case Types.TIMESTAMP:
					Timestamp timestamp = rs.getTimestamp( col );
					if( timestamp != null ) {
						// A new formatter is built for each value, and its pattern drops
						// fractional seconds.
						SimpleDateFormat sd =
						new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
						retValue = sd.format(timestamp);
						sd = null;
					}
					break;
				case Types.BINARY:
					byte[] binary = rs.getBytes( col );
					if( binary != null ) {
						// The bytes are decoded with the platform default charset, so the same
						// value can give different text on different JVMs.
						retValue = new String(binary);
					}
					break;
				default:
					retValue = rs.getString( col );
					break;
				}			
			// wasNull is checked after the read because primitive getters return 0 or false for
			// NULL; a NULL INTEGER therefore yields null rather than "0".
			if (rs.wasNull()) retValue = null;
		}catch(SQLException e){
			// Callers see AppException only, with the SQLException as its cause.
			throw new AppException(e);
		}
		return retValue;
	}    
}
