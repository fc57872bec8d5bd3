package standin;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the host product's JSON API: the two calls of the Submit Query page, answered from
 * the stand-in database for a signed-in session. Routing a query to a customer, probe or collector
 * is the central server's business: this one runs every query on its one database.
 */
@WebServlet("/client/api/json/admin/*")
public class JsonApiServlet extends HttpServlet {

  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {
    HttpSession session = request.getSession(false);
    if (session == null || session.getAttribute("userId") == null) {
      response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
      return;
    }
    String call = request.getMethod() + " " + request.getPathInfo();
    response.setContentType("application/json; charset=UTF-8");
    try {
      if (call.equals("POST /SubmitQuery")) {
        submitQuery(request.getParameter("query")).write(response.getWriter());
      } else if (call.equals("GET /listCustomerNames")) {
        listCustomerNames().write(response.getWriter());
      } else {
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
      }
    } catch (SQLException e) {
      throw new ServletException(e);
    }
  }

  /** Runs the query as typed: its columns and rows, or the database's error message. */
  private JSONObject submitQuery(String query) {
    JSONArray columnNames = new JSONArray();
    JSONArray data = new JSONArray();
    try (Connection connection = StandInDatabase.connect();
        Statement statement = connection.createStatement()) {
      if (statement.execute(query)) {
        ResultSet resultSet = statement.getResultSet();
        ResultSetMetaData columns = resultSet.getMetaData();
        String[] keys = new String[columns.getColumnCount()];
        for (int i = 0; i < keys.length; i++) {
          columnNames.put(columns.getColumnLabel(i + 1));
          keys[i] = columns.getColumnLabel(i + 1).toLowerCase(Locale.ROOT);
        }
        while (resultSet.next()) {
          JSONObject row = new JSONObject();
          for (int i = 0; i < keys.length; i++) {
            row.put(keys[i], JSONObject.wrap(resultSet.getObject(i + 1)));
          }
          data.put(row);
        }
      }
    } catch (SQLException e) {
      return new JSONObject().put("error", new JSONObject().put("message", e.getMessage()));
    }
    return new JSONObject().put("columnNames", columnNames).put("data", data);
  }

  /** Every customer with its probes and their status flags. */
  private JSONArray listCustomerNames() throws SQLException {
    JSONArray customers = new JSONArray();
    for (Object[] customer : StandInDatabase.rows(
        "SELECT id, name, enabled FROM customers ORDER BY id")) {
      JSONArray probes = new JSONArray();
      for (Object[] probe : StandInDatabase.rows(
          "SELECT region_id, name, enabled FROM probes WHERE customer_id = ? ORDER BY region_id",
          customer[0])) {
        probes.put(new JSONObject().put("RegionID", probe[0]).put("ProbeName", probe[1])
            .put("ProbeStatus", probe[2]));
      }
      customers.put(new JSONObject().put("CustomerID", customer[0]).put("CustomerName", customer[1])
          .put("CustomerStatus", customer[2]).put("ProbeInfo", probes));
    }
    return customers;
  }
}
