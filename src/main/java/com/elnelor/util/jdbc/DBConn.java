/*
 * Static helpers that open a JDBC connection for a product prefix and close connections,
 * statements and result sets. getConnection reads resource strings keyed by that prefix. If
 * <prefix>_DATABASEJNDI equals "1", it looks up a DataSource through JNDI; otherwise it loads a
 * driver class and calls DriverManager. The close helpers turn an SQLException into
 * DAODBConnException, and getConnection does the same for any exception, so callers handle one
 * exception type.
 */
package com.elnelor.util.jdbc;

import com.elnelor.util.exception.DAODBConnException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 *
 * DBConn class, 
 *   1. get connection from jndi or jdbc 
 *   2. use UtilResources to get properties
 */
public class DBConn {
    /**
     * closeConnection.
     * @param conn java.sql.Connection
     * 
     */
     
    public static void closeConnection(java.sql.Connection conn) throws DAODBConnException {
        try{
            // The null and isClosed checks make a null or already closed connection a no-op.
            if (conn != null && !conn.isClosed())
                conn.close();
        }catch(SQLException se) {
                throw new DAODBConnException("SQL Exception while closing DB connection : \n"+se);
        }
    }
    /**
     * closeConnection.
     * @param conn java.sql.Connection
     * @param stmt java.sql.Statement
     */
    public static void closeConnection(java.sql.Connection conn, java.sql.Statement stmt) throws DAODBConnException {
      try{
        try{
          // The statement is closed only when there is no connection or the connection is still
          // open.
          if (stmt != null && (conn == null || !conn.isClosed()))
                stmt.close();
        }finally{
          // This runs in finally, so the connection is closed even when closing the statement
          // throws; an SQLException from here replaces the one from the statement.
          if (conn != null && !conn.isClosed())
                conn.close();
        }
      }catch(SQLException se) {
        throw new DAODBConnException("SQL Exception while closing DB connection : \n"+se);
      }
    }
    /**
     * closeConnection.
     * @param conn java.sql.Connection
     * @param stmt java.sql.PreparedStatement
     */
    public static void closeConnection(java.sql.Connection conn, java.sql.PreparedStatement stmt) throws DAODBConnException {
      // The cast selects the Statement overload; without it the call would resolve to this same
      // method and recurse.
      closeConnection(conn, (java.sql.Statement)stmt);
    }
    /**
     * closeResultSet.
     * @param result java.sql.ResultSet
     */
    public static void closeResultSet(java.sql.ResultSet result) throws DAODBConnException {
      try{
        if (result != null)
        	 result.close();
      }catch(SQLException se) {
        throw new DAODBConnException("SQL Exception while closing Result Set : \n"+se);
      }
    }
    /**
     *  get DB connection.
     *  @param prdName product name used to look up the pool or other info
     */
    public static Connection getConnection(String prdName) throws DAODBConnException{
        Connection conn = null;
        // Any value other than "1" selects the DriverManager branch.
        if(com.elnelor.util.resources.UtilResources.getResourceString(prdName+ "_DATABASEJNDI").equals("1") ){
            try{
                DataSource datasource = null;
    
                InitialContext  ic = new InitialContext();
                datasource = (DataSource) ic.lookup(com.elnelor.util.resources.UtilResources.getResourceString(prdName+"_JDNI_DATASOURCE"));
                conn = datasource.getConnection();
            } catch(Exception ne) {
               // Any failure in the lookup, the cast or getConnection is reported with the product
               // name and the JNDI name.
               throw new DAODBConnException("Get "+prdName+" Connection is ERROR while looking  up DataSource Connection " + com.elnelor.util.resources.UtilResources.getResourceString(prdName+"_JDNI_DATASOURCE")+ "\n");
            }
        }else{	//db connection
            try{
                 // Loading the driver class lets it register with DriverManager before the URL is
                 // resolved.
                 Class.forName(com.elnelor.util.resources.UtilResources.getResourceString(prdName+"_DBClassName"));
                 String url = com.elnelor.util.resources.UtilResources.getResourceString(prdName+"_DataSourceURL");
                 conn = DriverManager.getConnection(url,
                                 com.elnelor.util.resources.UtilResources.getResourceString(prdName+"_DBUsr"),
                                 com.elnelor.util.resources.UtilResources.getResourceString(prdName+"_DBPwd"));
             }catch(Exception ne) {
                 // The message names only the product, not the URL or user.
                 throw new DAODBConnException("Get DataSource Connection " + prdName +  " is ERROR."+ "\n");
             }
        }
       
        return conn;
    }
}
