/*
 * Builds an in-memory H2 database from standin.sql when the webapp starts, then lets the servlets
 * open connections or read a parameterized query's rows as arrays of column values.
 */
package standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Stand-in for the host product's database: an in-memory H2 database, made from standin.sql when
 * the webapp starts.
 */
@WebListener
public class StandInDatabase implements ServletContextListener {

  private static final JdbcDataSource DATA_SOURCE = new JdbcDataSource();

  static {
    DATA_SOURCE.setURL("jdbc:h2:mem:standin;DB_CLOSE_DELAY=-1");
  }

  public static Connection connect() throws SQLException {
    return DATA_SOURCE.getConnection();
  }

  /** Runs sql with the given parameters and answers each row's columns. */
  public static List<Object[]> rows(String sql, Object... parameters) throws SQLException {
    List<Object[]> rows = new ArrayList<>();
    try (Connection connection = connect();
        PreparedStatement statement = connection.prepareStatement(sql)) {
      for (int i = 0; i < parameters.length; i++) {
        statement.setObject(i + 1, parameters[i]);
      }
      try (ResultSet resultSet = statement.executeQuery()) {
        int columnCount = resultSet.getMetaData().getColumnCount();
        while (resultSet.next()) {
          Object[] row = new Object[columnCount];
          for (int i = 0; i < row.length; i++) {
            row[i] = resultSet.getObject(i + 1);
          }
          rows.add(row);
        }
      }
    }
    return rows;
  }

  @Override
  public void contextInitialized(ServletContextEvent event) {
    try (Connection connection = connect(); Statement statement = connection.createStatement()) {
      statement.execute("RUNSCRIPT FROM 'classpath:/standin.sql'");
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }
}
