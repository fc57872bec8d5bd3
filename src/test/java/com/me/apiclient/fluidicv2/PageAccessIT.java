/*
 * Checks who the sign-in page lets through to the Submit Query page and which HTTP methods that
 * page answers. A single MSP-central server is started before the tests and stopped after them, so
 * each test opens its own browser to keep sessions apart. The administrator must get the form and
 * every script and stylesheet it links; every other seeded user, and the administrator once the
 * session cookie is gone, must see the refusal text.
 */
package com.me.apiclient.fluidicv2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;

import org.htmlunit.HttpMethod;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Who gets the Submit Query form, and with which methods. */
class PageAccessIT {

  /**
   * Shared by every test in the class, set in start and stopped in stop.
   */
  private static DeployedWebapp webapp;

  /** In MSP central, where the page links select2 beside the rest. */
  @BeforeAll
  static void start() throws Exception {
    webapp = new DeployedWebapp(true, false);
  }

  @AfterAll
  static void stop() throws Exception {
    webapp.stop();
  }

  @Test
  void administratorGetsTheQueryFormWithEveryLinkedFile() throws Exception {
    try (WebClient browser = DeployedWebapp.browser()) {
      HtmlPage page = webapp.signIn(browser, "admin");

      assertTrue(page.getUrl().getPath().endsWith("/apiclient/fluidicv2/dbQuery.jsp"));
      assertEquals("Submit Query", page.querySelector(".title").getTextContent());
      assertNotNull(page.getElementById("statement"));
      assertNotNull(page.querySelector("input[value=Execute]"));
      // The raw HTML is checked rather than the rendered text, so a "???" anywhere in the markup
      // fails the test.
      assertFalse(page.getWebResponse().getContentAsString().contains("???"));
      int linked = 0;
      // Each script or stylesheet is resolved against the page URL and fetched on its own; the URL
      // is the failure message, so a broken link is named.
      for (DomNode node : page.querySelectorAll("script[src], link[href]")) {
        DomElement element = (DomElement) node;
        String reference = element.hasAttribute("src") ? element.getAttribute("src") : element.getAttribute("href");
        URL url = page.getFullyQualifiedUrl(reference);
        assertEquals(200, browser.loadWebResponse(new WebRequest(url)).getStatusCode(), url.toString());
        linked++;
      }
      // The count pins the set of linked files in MSP central, where select2 is linked as well; a
      // file added or dropped changes it.
      assertEquals(8, linked);
    }
  }

  @Test
  void everyoneElseIsRefused() throws Exception {
    // Each user gets a fresh browser, so no session from the previous sign-in carries over.
    for (String userName : new String[] {"operator", "customadmin", "bvadmin", "ncmadmin", "demo", "unauthorized", "noroles"}) {
      try (WebClient browser = DeployedWebapp.browser()) {
        HtmlPage page = webapp.signIn(browser, userName);

        assertTrue(page.asNormalizedText().contains("You are not authorized to access this URL"), userName);
        assertNull(page.getElementById("statement"), userName);
      }
    }
    try (WebClient browser = DeployedWebapp.browser()) {
      URL url = webapp.signIn(browser, "admin").getUrl();
      // Dropping the cookies loses the session, so the same URL that just served the form must now
      // refuse it.
      browser.getCookieManager().clearCookies();

      HtmlPage page = browser.getPage(url);
      assertTrue(page.asNormalizedText().contains("You are not authorized to access this URL"));
    }
  }

  @Test
  void postAndHeadAreServedAndOtherMethodsAreNot() throws Exception {
    try (WebClient browser = DeployedWebapp.browser()) {
      URL url = webapp.signIn(browser, "admin").getUrl();
      // Without this, a 405 would throw instead of being returned for the assertions to read.
      browser.getOptions().setThrowExceptionOnFailingStatusCode(false);

      // POST must render the same form as GET, not just a success status.
      HtmlPage posted = browser.getPage(new WebRequest(url, HttpMethod.POST));
      assertNotNull(posted.getElementById("statement"));
      assertEquals(200, browser.loadWebResponse(new WebRequest(url, HttpMethod.HEAD)).getStatusCode());
      assertEquals(405, browser.loadWebResponse(new WebRequest(url, HttpMethod.PUT)).getStatusCode());
      assertEquals(405, browser.loadWebResponse(new WebRequest(url, HttpMethod.DELETE)).getStatusCode());
    }
  }
}
