/*
 * Runs queries through the Submit Query page of a plain edition server, one for all tests, and
 * checks the grid, the CSV export, alerts for empty or failing queries, the redirect to sign-in
 * after the session is lost, and the collector parameter. Each test signs in as admin in a fresh
 * browser, so alerts, downloads and sessions do not leak between tests.
 */
package com.me.apiclient.fluidicv2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.htmlunit.CollectingAlertHandler;
import org.htmlunit.WebClient;
import org.htmlunit.attachment.Attachment;
import org.htmlunit.attachment.CollectingAttachmentHandler;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Running a query from the page, exporting its rows, and the collector option. */
class QueryIT {

  /**
   * Expected to match exactly two rows, core-router then mail-server, in id order.
   */
  private static final String QUERY = "SELECT name, category FROM devices WHERE status = 'Clear' ORDER BY id";

  private static DeployedWebapp webapp;

  @BeforeAll
  static void start() throws Exception {
    webapp = new DeployedWebapp(false, false);
  }

  @AfterAll
  static void stop() throws Exception {
    webapp.stop();
  }

  @Test
  void queryShowsItsRowsInTheGrid() throws Exception {
    try (WebClient browser = DeployedWebapp.browser()) {
      HtmlPage page = webapp.signIn(browser, "admin");
      DeployedWebapp.execute(page, QUERY);

      assertEquals("Rows : 2 Columns : 2", page.getElementById("DBCountCaption").asNormalizedText());
      List<String> rows = new ArrayList<>();
      // A row's normalized text joins its cells with a tab, so each entry reads as
      // "name<TAB>category".
      page.querySelectorAll("#qryResultList tr.jqgrow").forEach(row -> rows.add(row.asNormalizedText()));
      assertEquals(List.of("core-router\tRouter", "mail-server\tServer"), rows);
      assertTrue(page.getElementById("exportCSV").isDisplayed());
    }
  }

  @Test
  void exportSavesTheReportWithTheGridRows() throws Exception {
    try (WebClient browser = DeployedWebapp.browser()) {
      List<Attachment> downloads = new ArrayList<>();
      // The handler collects the export as an attachment instead of opening it as a page, so its
      // name and content can be read.
      browser.setAttachmentHandler(new CollectingAttachmentHandler(downloads));
      HtmlPage page = webapp.signIn(browser, "admin");
      DeployedWebapp.execute(page, QUERY);
      page.getElementById("exportCSV").click();

      assertEquals(1, downloads.size());
      assertTrue(downloads.get(0).getSuggestedFilename().matches("Submit_Query_Report_\\S+\\.csv"));
      // Splitting on an optional carriage return accepts both CRLF and LF line ends; trailing
      // empty lines are dropped by split.
      String[] lines = downloads.get(0).getPage().getWebResponse().getContentAsString().split("\r?\n");
      assertEquals("Report Type : Submit Query", lines[0]);
      assertEquals("Query : " + QUERY, lines[1]);
      assertTrue(lines[2].startsWith("Generated On : "));
      List<String> table = List.of(lines).subList(6, 9);
      assertEquals(List.of("\"NAME\",\"CATEGORY\"", "\"core-router\",\"Router\"", "\"mail-server\",\"Server\""), table);
      // The notice is expected on the second-to-last line, with one more line after it.
      assertTrue(lines[lines.length - 2].contains("This report may contain Personal Data"));
    }
  }

  @Test
  void emptyOrBadQueryAlertsAndShowsNoResults() throws Exception {
    try (WebClient browser = DeployedWebapp.browser()) {
      List<String> alerts = new ArrayList<>();
      browser.setAlertHandler(new CollectingAlertHandler(alerts));
      HtmlPage page = webapp.signIn(browser, "admin");

      DeployedWebapp.execute(page, "");
      // The alert text must equal the messages bundle entry exactly, so changing that text needs
      // no test change.
      assertEquals(List.of(ResourceBundle.getBundle("messages").getString("webclient.dbquery.empty")), alerts);
      assertFalse(page.getElementById("resultDiv").isDisplayed());

      DeployedWebapp.execute(page, "SELECT * FROM no_such_table");
      assertEquals(2, alerts.size());
      // The JSON servlet returns the database's exception message as error.message; H2 reports the
      // unquoted table name in upper case.
      assertTrue(alerts.get(1).startsWith("Table \"NO_SUCH_TABLE\" not found"), alerts.get(1));
      assertFalse(page.getElementById("resultDiv").isDisplayed());
      assertFalse(page.getElementById("exportCSV").isDisplayed());
    }
  }

  @Test
  void signedOutSessionIsSentToSignIn() throws Exception {
    try (WebClient browser = DeployedWebapp.browser()) {
      HtmlPage page = webapp.signIn(browser, "admin");
      // Without the session cookie the JSON servlet answers 401, and the page is expected to send
      // the browser to sign-in.
      browser.getCookieManager().clearCookies();
      DeployedWebapp.execute(page, QUERY);

      URL now = browser.getCurrentWindow().getEnclosedPage().getUrl();
      assertEquals("/apiclient/ember/Login.jsp", now.getPath());
    }
  }

  @Test
  void collectorIdIsSentWithTheQuery() throws Exception {
    try (WebClient browser = DeployedWebapp.browser()) {
      HtmlPage page = webapp.signIn(browser, "admin");
      List<URL> sent = DeployedWebapp.recordRequests(browser);
      // A collector chosen elsewhere is kept in sessionStorage; the page reads it when building
      // the SubmitQuery URL.
      page.executeJavaScript("sessionStorage.selectedCollectorID = '7'");
      DeployedWebapp.execute(page, QUERY);

      // getFile gives the path and query together; in this edition the only parameter is collOpt,
      // with no customer or region.
      assertEquals("/client/api/json/admin/SubmitQuery?collOpt=7", sent.get(0).getFile());
      assertEquals("Rows : 2 Columns : 2", page.getElementById("DBCountCaption").asNormalizedText());
    }
  }
}
