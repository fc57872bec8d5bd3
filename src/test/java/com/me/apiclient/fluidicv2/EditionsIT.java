/*
 * Starts its own server per test, signs in as admin and checks the customer choice that each
 * edition shows and the query string that the Execute click sends. The first test uses MSP central
 * alone, where customers and their probes are clickable list items. The second also sets the RMM
 * flag, which turns the choice into a select element with no probe level.
 */
package com.me.apiclient.fluidicv2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlOption;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.jupiter.api.Test;

/** The customer choice of the MSP-central and RMM-central editions. */
class EditionsIT {

  /**
   * Both tests expect this query to give 4 rows, whatever customer or probe is picked.
   */
  private static final String QUERY = "SELECT name FROM devices";

  /** Each list item's text, with "(disabled)" after those that are. */
  private static List<String> items(HtmlPage page, String selector) {
    List<String> items = new ArrayList<>();
    for (DomNode node : page.querySelectorAll(selector)) {
      DomElement item = (DomElement) node;
      // For example, an li with text " Initech " and class "customerList disabled" gives "Initech
      // (disabled)"; the mark lets one assertion check both names and which items can't be chosen.
      items.add(item.getTextContent().trim() + (item.getAttribute("class").contains("disabled") ? " (disabled)" : ""));
    }
    return items;
  }

  @Test
  void mspCentralPicksACustomerAndProbe() throws Exception {
    DeployedWebapp webapp = new DeployedWebapp(true, false);
    try (WebClient browser = DeployedWebapp.browser()) {
      HtmlPage page = webapp.signIn(browser, "admin");
      // Recording starts after sign-in, so the sign-in requests are not in the list and index 0 is
      // expected to be the request of the first Execute.
      List<URL> sent = DeployedWebapp.recordRequests(browser);

      assertEquals(List.of("All Customers", "Acme", "Globex", "Initech (disabled)"), items(page, "#customSelection li.customerList"));
      DeployedWebapp.execute(page, QUERY);
      // With nothing picked, "All Customers" is sent as -1 for both customer and region.
      assertEquals("selCustomerID=-1&regionID=-1", sent.get(0).getQuery());

      page.getElementById("msp_probeSelect").click();
      // Picking customer 1 (Acme) fills the probe list with only that customer's probes.
      page.<HtmlElement>querySelector("#customSelection li[value='1']").click();
      assertEquals(List.of("Acme-East", "Acme-West (disabled)"), items(page, "#probeSelection li.probeList"));
      page.<HtmlElement>querySelector("#probeSelection li[value='11']").click();
      // The label's text content joins the customer and probe names with no separator.
      assertEquals("AcmeAcme-East", page.querySelector(".selectCustProbe__label .text").getTextContent());
      DeployedWebapp.execute(page, QUERY);
      assertEquals("selCustomerID=1&regionID=11", sent.get(1).getQuery());
      // The JSON servlet ignores selCustomerID and regionID, so the count stays at 4 even with a
      // probe picked.
      assertEquals("Rows : 4 Columns : 1", page.getElementById("DBCountCaption").asNormalizedText());
    } finally {
      webapp.stop();
    }
  }

  @Test
  void rmmCentralPicksACustomerFromTheDropdown() throws Exception {
    DeployedWebapp webapp = new DeployedWebapp(true, true);
    try (WebClient browser = DeployedWebapp.browser()) {
      HtmlPage page = webapp.signIn(browser, "admin");
      List<URL> sent = DeployedWebapp.recordRequests(browser);

      HtmlSelect dropdown = page.getHtmlElementById("mspCustomerSelectDB");
      List<String> options = new ArrayList<>();
      for (HtmlOption option : dropdown.getOptions()) {
        options.add(option.getText() + (option.isDisabled() ? " (disabled)" : ""));
      }
      assertEquals(List.of("All Customers", "Acme", "Globex", "Initech (disabled)"), options);
      assertTrue(page.querySelector(".select2-container").isDisplayed());
      // Choosing option 2 directly on the select; in this edition only selCustomerID is sent, with
      // no regionID.
      dropdown.setSelectedAttribute("2", true);
      DeployedWebapp.execute(page, QUERY);
      assertEquals("selCustomerID=2", sent.get(0).getQuery());
      assertEquals("Rows : 4 Columns : 1", page.getElementById("DBCountCaption").asNormalizedText());
    } finally {
      webapp.stop();
    }
  }
}
