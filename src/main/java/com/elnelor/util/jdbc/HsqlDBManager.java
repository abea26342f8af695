/*
 * Runnable that starts an HSQLDB server on a file database, so it can run on its own thread. The
 * constructor adds a separator if needed, then the database name; "/data" becomes "/data/elnelor".
 * run passes -port to Server.main only after setPort sets a value other than -1.
 */
package com.elnelor.util.jdbc;

import java.io.File;

import org.hsqldb.Server;

class HsqlDBManager implements Runnable
{
    public static final String DATABASE_NAME = "elnelor";
    public static final int PORT = 9001;    
   
    String dataPath;
    String databaseName = DATABASE_NAME;
    int port = -1 ;
   
    public HsqlDBManager(String dataPath)
	{
	  this.dataPath = dataPath ;
	  
	  if( !this.dataPath.endsWith( File.separator ) )
		  this.dataPath += File.separator;
		  
	  this.dataPath += this.databaseName;
    }

	public String getDataPath() {
		return dataPath;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public int getPort() {
		return port;
	}

	public void run()
	{

	   String arg[] = null;
	   
	   if( port !=  -1)
	   		arg = new String[] { "-database", dataPath, "-port", port+"" };
	   else
	   		arg = new String[] { "-database", dataPath };
	   
	   Server.main(arg);
	}

	public void setDataPath(String value) {
		dataPath = value;
	}

	/**
	 * This does not change dataPath, which was already built in the constructor.
	 */
	public void setDatabaseName(String value) {
		databaseName = value;
	}

	public void setPort(int portNumber) {
		port = portNumber;
	}
}
