package standin;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Stand-in for the host product's sign-in page: a form that takes a user name, with no password,
 * puts a seeded user of the stand-in database into the session and sends it on to the Submit
 * Query page.
 */
@WebServlet("/apiclient/ember/Login.jsp")
public class SignInServlet extends HttpServlet {

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
    showForm(response, "");
  }

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {
    List<Object[]> users;
    try {
      users = StandInDatabase.rows("SELECT id, demo, authorized FROM users WHERE name = ?",
          request.getParameter("userName"));
    } catch (SQLException e) {
      throw new ServletException(e);
    }
    if (users.isEmpty()) {
      showForm(response, "Unknown user");
      return;
    }
    Object[] user = users.get(0);
    HttpSession session = request.getSession();
    session.setAttribute("userId", String.valueOf(user[0]));
    session.setAttribute("isDemoUser", (Boolean) user[1] ? "true" : null);
    session.setAttribute("isAuthorized", String.valueOf(user[2]));
    response.sendRedirect("/apiclient/fluidicv2/dbQuery.jsp");
  }

  private void showForm(HttpServletResponse response, String message) throws IOException {
    response.setContentType("text/html; charset=UTF-8");
    response.getWriter().write("<!DOCTYPE html>\n<html><body><p>" + message + "</p>"
        + "<form method='post'>User name <input name='userName'> "
        + "<input type='submit' value='Sign in'></form></body></html>\n");
  }
}
