package com.me.apiclient.fluidicv2;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.htmlunit.NicelyResynchronizingAjaxController;
import org.htmlunit.SilentCssErrorHandler;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.WebResponse;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextArea;
import org.htmlunit.util.WebConnectionWrapper;

/** The built webapp (target/dbquery) in an embedded Tomcat 9, and a browser signed in to it. */
final class DeployedWebapp {

  private final Tomcat tomcat = new Tomcat();

  private final String base;

  /** Starts the webapp in the edition that the two flags name. */
  DeployedWebapp(boolean mspCentral, boolean rmmEdition) throws Exception {
    System.setProperty("mspCentral", String.valueOf(mspCentral));
    System.setProperty("rmmEdition", String.valueOf(rmmEdition));
    tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
    tomcat.setPort(0);
    tomcat.getConnector();
    Context context = tomcat.addWebapp("", new File("target/dbquery").getAbsolutePath());
    ((StandardJarScanner) context.getJarScanner()).setScanClassPath(false);
    tomcat.start();
    base = "http://localhost:" + tomcat.getConnector().getLocalPort();
  }

  void stop() throws Exception {
    tomcat.stop();
    tomcat.destroy();
  }

  static WebClient browser() {
    WebClient browser = new WebClient();
    browser.setAjaxController(new NicelyResynchronizingAjaxController());
    browser.setCssErrorHandler(new SilentCssErrorHandler());
    return browser;
  }

  /** Signs userName in through the sign-in page, which sends the browser on to the page. */
  HtmlPage signIn(WebClient browser, String userName) throws IOException {
    HtmlForm form = browser.<HtmlPage>getPage(base + "/apiclient/ember/Login.jsp").getForms().get(0);
    form.getInputByName("userName").setValue(userName);
    return form.getInputByValue("Sign in").click();
  }

  /** Types sql into the query box and clicks Execute. */
  static void execute(HtmlPage page, String sql) throws IOException {
    page.<HtmlTextArea>getHtmlElementById("statement").setText(sql);
    page.<HtmlElement>querySelector("input[value=Execute]").click();
  }

  /** From now on, records the URL of every request the browser makes. */
  static List<URL> recordRequests(WebClient browser) {
    List<URL> urls = new CopyOnWriteArrayList<>();
    new WebConnectionWrapper(browser) {
      @Override
      public WebResponse getResponse(WebRequest request) throws IOException {
        urls.add(request.getUrl());
        return super.getResponse(request);
      }
    };
    return urls;
  }
}
