/*
 * Starts an HSQLDB server in a daemon thread and connects through DBConn using the productName
 * that Rows inherits from DbProcess. It fills table item with one full row and one row of mostly
 * nulls. Tests check CSV query strings and their split into lists, character escaping, JNDI lookup
 * of a data source, and connection errors carrying the DAODBConnException number. They also check
 * how DbProcess.helper turns each column type into a string.
 */
package com.elnelor.util.jdbc;

import static org.junit.Assert.*;

import com.elnelor.util.exception.AppException;
import com.elnelor.util.exception.DAODBConnException;
import com.elnelor.util.grp.StringList;
import com.elnelor.util.resources.UtilResources;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

import javax.naming.InitialContext;

import org.hsqldb.jdbc.jdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

/** The HSQLDB server, connections by a product's settings, query strings, column values. */
public class JdbcTest {
  /** A caller's DbProcess: rows of converted column values. */
  static class Rows extends DbProcess {
    /**
     * Runs the query on a new statement and wraps SQLException in AppException, as the signature
     * requires.
     */
    public ResultSet getRecordSet(Connection conn, String sql) throws AppException {
      try {
        return conn.createStatement().executeQuery(sql);
      } catch (SQLException e) {
        throw new AppException(e);
      }
    }

    /**
     * Reads the column count once, then converts every column of each row with helper, passing its
     * JDBC type and 1-based index. It also raises the row count that getRows reports.
     */
    public ResultObj convertRes(ResultSet rs) throws AppException {
      ResultObj result = new ResultObj();
      try {
        ResultSetMetaData meta = rs.getMetaData();
        result.setCols(meta.getColumnCount());
        while (rs.next()) {
          String[] row = new String[result.getCols()];
          for (int i = 0; i < row.length; i++)
            row[i] = helper(rs, meta.getColumnType(i + 1), i + 1);
          result.addElement(row);
          result.setRows(result.getRows() + 1);
        }
      } catch (SQLException e) {
        throw new AppException(e);
      }
      return result;
    }

    public ResultObj getRecordObj(String sql) { return null; }
    public ResultObj getRecordObj(String sql, int startPosition, int maxRows) { return null; }
    public boolean setRecordSet(String sql) { return false; }
    public boolean setRecordSet(String[] sql) { return false; }
    public int getRecordCount(String sql) { return 0; }
  }

  static Connection conn;

  @BeforeClass
  public static void startServer() throws Exception {
    // The server runs on a daemon thread so it does not keep the JVM alive. The loop retries every
    // 100 ms while the server starts and rethrows on the 101st failure, when i reaches 100.
    Thread server = new Thread(new HsqlDBManager(Files.createTempDirectory("hsqldb").toString()));
    server.setDaemon(true);
    server.start();
    for (int i = 0; conn == null; i++) {
      try {
        conn = DBConn.getConnection(new Rows().productName);
      } catch (DAODBConnException e) {
        if (i == 100)
          throw e;
        Thread.sleep(100);
      }
    }
    Statement st = conn.createStatement();
    st.execute("CREATE TABLE item (n INTEGER, price DECIMAL(6,2), name VARCHAR(20), made DATE, seen TIMESTAMP, ok BIT, ratio DOUBLE)");
    st.execute("INSERT INTO item VALUES (5, 1.50, 'a%b', '2024-02-29', '2024-02-29 13:05:09', true, 0.5)");
    // The second row leaves price, name, made, seen and ratio null, to check helper's handling of
    // SQL null.
    st.execute("INSERT INTO item VALUES (7, NULL, NULL, NULL, NULL, false, NULL)");
  }

  @Test
  public void productSettingsConnectAndUnknownProductsFail() throws Exception {
    // Column 1, read as TYPE_long, is joined with comma and space.
    assertEquals("5, 7", MakeQueryString.makeCSVQueryString(
        conn.createStatement().executeQuery("SELECT n FROM item ORDER BY n"), 1, MakeQueryString.TYPE_long));
    try {
      DBConn.getConnection("NOSUCH");
      fail();
    } catch (DAODBConnException expected) {
      // The exception carries the class's errNo as its number.
      assertEquals(DAODBConnException.errNo, expected.getErrNo());
    }
  }

  @Test
  public void jndiSettingsLookTheDataSourceUp() throws Exception {
    jdbcDataSource ds = new jdbcDataSource();
    ds.setDatabase("jdbc:hsqldb:hsql://localhost:" + HsqlDBManager.PORT);
    ds.setUser("sa");
    new InitialContext().rebind("jdbc/elnelor", ds);
    // choosenLocale is static and shared by other tests, so it is switched for this lookup and
    // restored in finally.
    Locale old = UtilResources.choosenLocale;
    UtilResources.choosenLocale = new Locale("xx");
    try {
      Connection c = DBConn.getConnection("JNDI");
      ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM item");
      rs.next();
      assertEquals(2, rs.getInt(1));
      // closeResultSet and closeConnection close what they are given; the connection reports
      // closed afterwards.
      DBConn.closeResultSet(rs);
      DBConn.closeConnection(c);
      assertTrue(c.isClosed());
      try {
        // A settings name without configuration fails with DAODBConnException.
        DBConn.getConnection("NOJNDI");
        fail();
      } catch (DAODBConnException expected) {
      }
    } finally {
      UtilResources.choosenLocale = old;
    }
  }

  @Test
  public void helperConvertsColumnValues() throws Exception {
    Rows rows = new Rows();
    ResultObj result = rows.convertRes(rows.getRecordSet(conn, "SELECT * FROM item ORDER BY n"));
    assertEquals(2, result.getRows());
    // DECIMAL keeps its scale as 1.50, TIMESTAMP prints without a fraction, and BIT becomes true
    // or false. SQL null stays null rather than the text null.
    assertArrayEquals(new String[] {"5", "1.50", "a%b", "2024-02-29", "2024-02-29 13:05:09", "true", "0.5"}, result.elementAt(0));
    assertArrayEquals(new String[] {"7", null, null, null, null, "false", null}, result.elementAt(1));
    // remove also lowers the row count.
    result.remove(1);
    assertEquals(1, result.getRows());
  }

  @Test
  public void queryStringsAndEscapes() throws Exception {
    // Each of % _ / [ ] ^ is prefixed with /, including / itself; other characters pass through
    // unchanged.
    assertEquals("50/%/_a//b/[/]/^", MakeQueryString.escapeSpecialCharacters("50%_a/b[]^"));
    Statement st = conn.createStatement();
    st.execute("CREATE TABLE many (n INTEGER)");
    for (int i = 1; i <= 150; i++)
      st.execute("INSERT INTO many VALUES (" + i + ")");
    StringList lists = MakeQueryString.makeCSVQueryStringList(
        st.executeQuery("SELECT n FROM many ORDER BY n"), 1, MakeQueryString.TYPE_long);
    // 150 values are split into lists of at most 100: 1 to 100, then 101 to 150.
    assertEquals(2, lists.size());
    assertTrue(lists.at(0).startsWith("1, 2, ") && lists.at(0).endsWith(", 100"));
    assertTrue(lists.at(1).startsWith("101, ") && lists.at(1).endsWith(", 150"));
    try {
      // A type code of 9 is rejected with ArgumentException.
      MakeQueryString.makeCSVQueryString(st.executeQuery("SELECT n FROM many"), 1, (short) 9);
      fail();
    } catch (ArgumentException expected) {
    }
    // Passing a null connection and a null statement must not throw.
    DBConn.closeConnection(null, (Statement) null);
  }
}
