/*
 * Serves an HTML page where a user types query text, posts it to the server's admin SubmitQuery
 * API, and browses the returned rows in a jqGrid table that can be exported as CSV. _jspService
 * checks the HTTP method, then reads session attributes and the user's roles. It writes either the
 * query form or a not-authorized message, followed by inline script. The localized strings inside
 * that script come from five helper methods, each drawing a MessageTag handler from the pool that
 * _jspInit creates and _jspDestroy releases. Deployment flags from NmsUtil decide whether the page
 * adds a customer dropdown or a customer-and-probe picker, whose choice is appended to the query
 * URL.
 */
package com.me.apiclient.fluidicv2;

import com.adventnet.me.itom.framework.usermgmnt.ITOMAAAUtil;
import com.adventnet.me.opmanager.server.util.UserUtil;
import com.adventnet.nms.util.NmsUtil;

import java.util.List;

import javax.servlet.ServletException;

/**
 * The container drives this servlet in a fixed order: _jspInit once, _jspService once per request
 * (possibly concurrently), and _jspDestroy once at shutdown. Instance state is limited to two
 * lazily built helpers and one tag pool, so requests share nothing else. Every value that depends
 * on the request lives in local variables of _jspService.
 */
public final class dbQuery_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * A single factory is shared by all instances. _jspService uses it to obtain and release page
   * contexts, and _jsp_getExpressionFactory uses it to reach the application's JSP context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each resource the page depends on to a Long value, and is returned as-is by
   * getDependants. It is filled once in the static block below and never changed afterwards.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The initial capacity of 2 matches the two entries added immediately after.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(2);
    _jspx_dependants.put("jar:file:/builder/build/WH_DIR/Oct_13_2021/OPMUNIFIED/OPMUNIFIED_4444135/OPMUNIFIED_DBUILD/build/OPMANAGER/thirdparty_packages/taglibs/standard/standard_1_1/standard.jar!/META-INF/fmt-1_0.tld", Long.valueOf(1075183902000L));
    _jspx_dependants.put("file:/builder/build/WH_DIR/Oct_13_2021/OPMUNIFIED/OPMUNIFIED_4444135/OPMUNIFIED_DBUILD/build/OPMANAGER/thirdparty_packages/taglibs/standard/standard_1_1/standard.jar", Long.valueOf(1630679031000L));
  }

  /**
   * Package names the page imports, returned by getPackageImports. They are exposed through the
   * JspSourceImports contract, not used by this class's own code.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Fully qualified class names the page imports, returned by getClassImports. The set is filled
   * once in the static block and not modified afterwards.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = new java.util.HashSet<>();
    _jspx_imports_classes.add("com.adventnet.me.opmanager.server.util.UserUtil");
    _jspx_imports_classes.add("java.util.List");
    _jspx_imports_classes.add("com.adventnet.me.opmanager.server.api.APIConstants");
    _jspx_imports_classes.add("com.adventnet.nms.util.NmsUtil");
    _jspx_imports_classes.add("com.adventnet.me.itom.framework.usermgmnt.ITOMAAAUtil");
  }

  /**
   * Returns the static map itself rather than a copy, so any change made by a caller would be seen
   * by every later caller.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the shared static set directly. Each call yields the same instance.
   */
  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Returns the shared static set directly, like getPackageImports.
   */
  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Both fields are volatile so that the double-checked locking in the two getters below publishes
   * a fully built object to other threads. Without volatile, a thread could see a non-null
   * reference before construction is visible.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Builds the expression factory on first use. A thread takes the lock on this instance only
   * while the field is still null, and the second null check stops two racing threads from both
   * assigning it. Later calls return the cached value without locking.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context tied to this servlet's
          // ServletContext, so all pages in the same web application share it.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the InstanceManager, using the same double-checked pattern as the expression
   * factory. Each fmt helper's finally block calls this getter, so the first tag release on any
   * request triggers creation.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager is looked up from the servlet config, so it reflects this servlet's own
          // context.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * A pool of MessageTag handlers for tags that have a key attribute and no body. All five
   * _jspx_meth_fmt_message_N methods take handlers from it and return them to it, so it must exist
   * before the first request renders the script.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  /**
   * Called once before any request is served. It creates the pool that the fmt helpers depend on;
   * if a request ran before this, those helpers would dereference a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler when the servlet is taken out of service. No request may use the
   * pool after this call.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  /**
   * Per-request entry point. It rejects unsupported methods, sets up the page context and writer,
   * and computes the authorization flags. It then writes styles, script and markup in a fixed
   * order, because each out.write continues the text the previous one left open. Finally, it
   * routes any failure to the page's error handling.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // GET, POST and HEAD pass through, and so does any method when the request arrives through an
    // error dispatch. For example, a PUT gets a 405 response, but a PUT forwarded to this page as
    // an error dispatch is rendered normally.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(javax.servlet.http.HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
      return;
    }

    // These start as null so that the catch and finally blocks can tell how far setup got before a
    // failure. _jspx_page_context stays null if getPageContext itself throws.
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // A separate handle to the outermost writer. The catch block restores out from it, so error
    // handling always works on the page's own buffer.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and UTF-8 charset are set before the page context creates its writer, so
      // the writer encodes with UTF-8.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments are: this servlet, the request, the response, no error page URL, a session is
      // required (one is created if absent), an 8192-byte buffer, and auto-flush on. Output
      // therefore reaches the client in 8192-byte pieces once the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      final javax.servlet.ServletContext application = pageContext.getServletContext();
      final javax.servlet.ServletConfig config = pageContext.getServletConfig();
      // The session is guaranteed to exist because getPageContext was asked to create one. The
      // later request.getSession() calls therefore return this same session.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!DOCTYPE html> ");
      out.write("\n<html>\n    \n    \n\t\n    \n    \n    \n    \n    ");
      // Base path for every API call in the inline script. It is emitted as
      // window.OPM.apiUrlPattern, so both the SubmitQuery and listCustomerNames URLs are built
      // from it.
      String apiUrlPattern = "/client/api/json";
      // Each session attribute must be stored as a String. Any other type throws
      // ClassCastException, which the catch block below hands to the page's error handling.
      String isAuthorized = (String) request.getSession().getAttribute("isAuthorized");
      String isDemoUser = (String) request.getSession().getAttribute("isDemoUser");
      // Both deployment flags are read from static fields on every request, so a change to them
      // takes effect on the next page load.
      boolean isMSPCentral = NmsUtil.isMSPCentral;
      boolean isRMMEdition = NmsUtil.isRMMEdition;
      boolean isRMMCentral = false;
      // RMM central holds only when both flags are true. For example, isRMMEdition true with
      // isMSPCentral false leaves isRMMCentral false, and the page then shows no customer selector
      // at all.
      if(isRMMEdition && isMSPCentral){
        isRMMCentral = true;
      }
      // userId must parse as a long when present. A non-numeric value makes Long.parseLong throw
      // NumberFormatException, which ends in the catch block.
      String userId = (String) request.getSession().getAttribute("userId");
      // A session with no userId, or a user with no roles, has no role name, so the page shows its
      // "not authorized" branch.
      List<String> roles = userId == null ? java.util.Collections.<String>emptyList() : UserUtil.getInstance().getRoleListForUser(Long.parseLong(userId));
      // Only the first role in the list is treated as the role name. Any later entries matter only
      // through the two contains checks on the next line.
      String roleName = roles.isEmpty() ? "" : roles.get(0);
      // All four conditions must hold. For example, roles ["Administrator", "ncmRestricted"] give
      // roleName "Administrator" but fail the last check, so isAdministrator is false. A roleName
      // such as "SuperAdministrator" passes the substring test unless isCustomRole rejects it.
      boolean isAdministrator = roleName.contains("Administrator") && !ITOMAAAUtil.isCustomRole(roleName) && !roles.contains("bvRestricted") && !roles.contains("ncmRestricted");
      out.write("\n    <script type=\"text/javascript\" src=\"javascript/jquery/jquery-3.5.1.min.js\"></script>\n    <script type=\"text/javascript\" src=\"javascript/jquery/jquery-migrate-3.3.0.min.js\"></script>\n    <script type=\"text/javascript\" src=\"javascript/plugins/jquery.jqGrid-4.4.4/js/jquery.jqGrid.src.js\"></script>\n    <script type=\"text/javascript\" src=\"javascript/plugins/jquery.jqGrid-4.4.4/js/i18n/grid.locale-en.js\"></script>\n    <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/styles/css/plugins/ui.jqgrid.css\">\n    ");
      // The select2 stylesheet and script load only in MSP central. RMM central calls select2() in
      // the closing script, and it requires isMSPCentral to be true, so the plugin is present
      // whenever that call runs.
      if(isMSPCentral){
      out.write("\n        <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/styles/css/plugins/select2.min.css\">\n        <script src=\"javascript/plugins/select2.min.js\"></script>\n    ");
      }
      out.write("\n    <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/styles/css/plugins/jquery-ui/jquery-ui-1.10.1.custom.css\">\n\t<style>\n\t  \thtml,body,div,span,applet,object,iframe,h1,h2,h3,h4,h5,h6,p,blockquote,pre,a,abbr,acronym,address,big,cite,code,del,dfn,em,img,ins,kbd,q,s,samp,small,strike,strong,sub,sup,tt,var,b,u,i,center,dl,dt,dd,ol,ul,li,fieldset,form,label,legend,table,caption,tbody,tfoot,thead,tr,th,td,article,aside,canvas,details,embed,figure,figcaption,footer,header,hgroup,menu,nav,output,ruby,section,summary,time,mark,audio,video{margin:0;padding:0;border:0;font-size:100%;font:inherit;vertical-align:baseline;}\narticle,aside,details,figcaption,figure,footer,header,hgroup,menu,nav,section{display:block;}\nbody{line-height:1;}\nol,ul{list-style:none;}\nblockquote,q{quotes:none;}\nblockquote:before,blockquote:after,q:before,q:after{content:'';content:none;}\ntable{border-collapse:collapse;border-spacing:0;}\n*,::before,::after{box-sizing:border-box;}\n::before,::after{text-decoration:inherit;vertical-align:inherit}\n");
      out.write("html{cursor:default;line-height:1.5;-moz-tab-size:4;-o-tab-size:4;tab-size:4;-webkit-tap-highlight-color:transparent;-ms-text-size-adjust:100%;-webkit-text-size-adjust:100%;word-break:break-word}\nhtml,font{font-family:system-ui,-apple-system,\"Segoe UI\",\"Roboto\",\"Ubuntu\",\"Cantarell\",\"Noto Sans\",sans-serif,\"Apple Color Emoji\",\"Segoe UI Emoji\",\"Segoe UI Symbol\",\"Noto Color Emoji\";}\ncode,kbd,samp,pre{font-family:\"Menlo\",\"Consolas\",\"Roboto Mono\",\"Ubuntu Monospace\",\"Noto Mono\",\"Oxygen Mono\",\"Liberation Mono\",monospace,\"Apple Color Emoji\",\"Segoe UI Emoji\",\"Segoe UI Symbol\",\"Noto Color Emoji\";}\nbody{margin:0;}\n.opmDbQuery,#resultDiv{float:left;width:100%;height:auto;padding:20px}\n.opmDbQuery .title{float:left;width:100%;height:auto;font-size:16pt;line-height:12pt;padding:0 0 10px;border-bottom:1px solid #efefef}\n#statement{background:#f0f0f0;float:left;width:100%;height:80px;font-size:14px;padding:5px 8px;margin:20px 0;border:1px solid #dcdcdc;resize:none;transition:all .3s ease;-ms-transition:all .3s ease;-moz-transition:all .3s ease;-webkit-transition:all .3s ease;-o-transition:all .3s ease}\n");
      out.write("#statement:hover,#statement:focus{background:#fbfbfb}\n.opmBtn{background:#45bd7f;float:left;min-width:120px;width:auto;height:auto;font-size:14px;color:#fff;text-align:center;padding:7px 20px;margin:3px;border:0;display:inline-block;cursor:pointer}\n#resultDiv{padding:20px 0}\n#DBCountCaption{margin:0 0 20px}\n.ui-jqgrid .ui-jqgrid-hdiv,.ui-jqgrid-bdiv{border:1px solid #000 !important;border-bottom:0 !important}\n.ui-jqgrid .ui-jqgrid-hdiv th{background:#b8dbe8;border-right:1px solid #000}\n.ui-jqgrid-bdiv tr.jqgfirstrow{display:none}\n.ui-jqgrid-bdiv tr:nth-child(2n){background:#EBF4F7}\n.ui-jqgrid-bdiv td{padding:5px !important}\n.ui-jqgrid .ui-jqgrid-pager{float:left;margin:20px 0 0 !important}\n.ui-jqgrid tr.jqgrow td{word-wrap:break-word;white-space:pre-wrap;white-space:-pre-wrap;white-space:-o-pre-wrap;white-space:normal!important;height:auto;vertical-align:text-top;padding-top:2px;padding-bottom:3px;}\n#qryResultList{overflow: hidden;}\n.svgIcon{display:inline-block;}\n/*! Customer Probe Select Starts */\n.svgIcon svg {width: 100%;height: 100%;}\n");
      out.write("body, body *{scrollbar-color: #888 #fafafa; scrollbar-width:thin;}\nbody::-webkit-scrollbar-track, body  *::-webkit-scrollbar-track{background-color: #fafafa;}\nbody::-webkit-scrollbar, body  *::-webkit-scrollbar{width: 10px;background-color: #fafafa;height: 10px;}\nbody::-webkit-scrollbar-thumb, body  *::-webkit-scrollbar-thumb{background-color: #888;border:2px solid #fafafa;border-radius: 10px;}\n.selectCustProbe{display:inline-block;float:left;-webkit-user-select:none;-moz-user-select:none;-ms-user-select:none;user-select:none;position: relative;}\n.selectCustProbe__label{height:34px;display:-webkit-box;display:-ms-flexbox;display:flex;-webkit-box-align:center;-ms-flex-align:center;align-items:center;background-color:#d4d4d4;border-radius:4px;padding:4px 40px 4px 6px;margin-top:8px;line-height:1;border:1px solid #d4d4d4;position:relative;cursor:pointer;color:#212121}\n.selectCustProbe__label:hover{border-color:rgba(125,125,125,.2)}\n.selectCustProbe__label:after{position:absolute;content:'';border:4px solid transparent;border-top-color:#7d7d7d;border-bottom-width:0;right:8px}\n");
      out.write(".selectCustProbe__label .text{font-weight:700;font-size:13px;max-width:200px;min-width:70px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis}\n.selectCustProbe__label .text>span{display:block;font-family:;font-size:11px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis}\n.selectCustProbe__label .text>span{display:block;font-size:11px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis;line-height :12px}\n.selectCustProbe__label .selectCustProbe__icon{background-color:#483636;border-radius:4px;padding:4px;margin-right:12px}\n.selectCustProbe__label .selectCustProbe__icon .svgIcon{fill:#fff;width:16px;height:16px;line-height:1}\n.selectCustProbe.active .selectCustProbe__label{border-color:rgba(125,125,125,.2)}\n.selectCustProbe.active .selectCustProbe__DD{display:block}\n.selectCustProbe.selected .selectCustProbe__icon{background-color:#145633}\n.selectCustProbe.selected .selectCustProbe__label{border-color:rgba(39,169,101,.3);background-color:rgba(39,169,101,.1)}\n");
      out.write(".selectCustProbe__DD{display:none;position:absolute;top:50px;width:300px;border-radius:4px;background-color:#fff;-webkit-box-shadow:0 10px 20px rgba(125,125,125,.3);box-shadow:0 10px 20px rgba(125,125,125,.3);padding-bottom:4px}\n.selectCustProbe__DD .heading{pointer-events:none;font-weight:700;color:#000}\n.selectCustProbe__DD .selectCustProbe__title{color:#7d7d7d;padding:8px 12px;border-bottom:1px solid #e2e2e2}\n.selectCustProbe__DD .selectCustProbe__wrapper{display:-webkit-box;display:-ms-flexbox;display:flex;-webkit-box-align:start;-ms-flex-align:start;align-items:flex-start;height:200px;position:relative}\n.selectCustProbe__DD .selectCustProbe__wrapper:after{content:'';position:absolute;width:1px;height:204px;top:0;left:50%;background-color:#e2e2e2}\n.selectCustProbe__DD .selectCustProbe__customer,.selectCustProbe__DD .selectCustProbe__probe{display:inline-block;width:50%;max-height:200px;overflow:auto}\n.selectCustProbe__DD ul li{padding:4px 8px 4px 12px;cursor:pointer;color:#444;line-height:1.5}\n.selectCustProbe__DD ul li:hover{background-color:rgba(39,169,101,.2)}\n");
      out.write(".selectCustProbe__DD ul li.active{color:#145633;font-weight:700;background-color:rgba(39,169,101,.2)}\n.selectCustProbe__DD ul li.disabled{opacity:.5;cursor:not-allowed}\n.selectCustProbe__DD ul li.disabled:hover{background-color:transparent}\n  .select2__green__DD .select2-container--default{padding-top:3px}\n.select2__green__DD .select2-container--default .select2-dropdown{border-color:transparent;border-radius:4px;-webkit-box-shadow:0 5px 20px rgba(0,0,0,.2);box-shadow:0 5px 20px rgba(0,0,0,.2);contain:content}\n.select2__green__DD .select2-container--default .select2-search--dropdown .select2-search__field{border-color:#e2e2e2;border-radius:3px}\n.select2__green__DD .select2-container--default .select2-results__option{cursor:pointer;font-size:12px}\n.select2__green__DD .select2-container--default .select2-results__option[aria-disabled=true]{cursor:not-allowed}\n.select2__green__DD .select2-container--default .select2-results__option[aria-selected=true]{background-color:#d9f6e7}\n.select2__green__DD .select2-container--default .select2-results__option[aria-selected=true].select2-results__option--highlighted{background-color:#d9f6e7}\n");
      out.write(".select2__green__DD .select2-container--default .select2-results__option--highlighted[aria-selected]{background-color:#e2e2e2;color:#212121}\n.select2__green__DD .select2-container--default .select2-results__group{padding-top:0;padding-bottom:1px}\n/*! Customer Probe Select Ends */\n/* <---------- select2 starts */\n        .selBox{position:relative; width: 170px; margin-top: 40px;}\n        .selBox select{width:100%;height:33px}\n        .selBox > div,.selBox > div .select2-container,.selBox > div .select2-container .selection,.selBox > div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container{float:left;width:100% !important;height:33px}\n        .selBox > div .select2-container,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container{background:#f0f0f0;text-align:left;padding:0;border:1px solid #dcdcdc;transition:all .3s ease;-ms-transition:all .3s ease;-moz-transition:all .3s ease;-webkit-transition:all .3s ease;-o-transition:all .3s ease}\n        .selBox > div .select2-container:hover,.selBox > div .select2-container.select2-container--focus,.selBox > div .select2-container.select2-container--open,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container:hover,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container.select2-container--focus,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container.select2-container--open{background:#fbfbfb}\n");
      out.write("        .selBox > div .select2-container .selection,.selBox > div .select2-container .selection .select2-selection,.selBox > div .select2-container .selection .select2-selection .select2-selection__rendered,.selBox > div .select2-container .selection .select2-selection .select2-selection__arrow,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__rendered,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__arrow{background:none;padding:0;border:0}\n        .selBox > div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection{padding:5px 30px 5px 8px;border-radius:0;position;relative}\n        .selBox > div .select2-container .selection .select2-selection .select2-selection__rendered,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__rendered{width:100%;height:100%;font-size:14px;line-height:1.3;display:block}\n");
      // The style block ends here and the inline script begins. window.OPM is the one shared
      // object through which the server passes values to the script, and the picker functions also
      // store the current customer and region on it.
      out.write("        .selBox > div .select2-container .selection .select2-selection .select2-selection__arrow,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__arrow{width:30px;height:32px;border-left:1px solid #dcdcdc;top:-1px;right:0}\n        .selBox > div .select2-container .dropdown-wrapper,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .dropdown-wrapper{display:none}\n        .select2-container .select2-dropdown{background:#fbfbfb;min-width:100px !important;font-size:14px;line-height:1.3;border-color:#dcdcdc;border-radius:0}\n        .select2-container--default .select2-results__group{font-weight:bold;background-color:#E7E8E8}\n        .select2-container--default .select2-selection--single .select2-selection__placeholder{background:none;width:100%;font-size:14px;line-height:1.3;white-space:nowrap;text-overflow:ellipsis;border:0;overflow:hidden;display:block}\n        /* select2 ends ----------> */\n  \t</style>\n  \t<script>\n        window.OPM = {};\n        window.OPM.apiUrlPattern = \"");
      // The value is printed inside the double quotes that the preceding write opened, producing a
      // JavaScript string literal.
      out.print(apiUrlPattern);
      out.write("\"; // No I18N\n        window.OPM.isMSPCentral = ");
      // A Java boolean prints as true or false, which the script reads as a JavaScript boolean
      // literal, not as a string.
      out.print(isMSPCentral);
      out.write(";      \n        window.OPM.isRMMCentral = ");
      out.print(isRMMCentral);
      // This defines readCsrfToken, which splits document.cookie on ';', strips leading spaces,
      // and returns the text after "name=" (or "" when no cookie matches). It then starts
      // executeQuery, which stops early for an empty query. This write ends inside alert(' so the
      // next tag's output becomes the alert text.
      out.write(";     \n        function readCsrfToken(name)\n        {\n            var ca = document.cookie.split(';');\n            var nameEQ = name + \"=\";\n            for(var i=0; i < ca.length; i++) {\n                var c = ca[i];\n                while (c.charAt(0)==' '){\n    \t            c = c.substring(1, c.length);\n                }\n                if (c.indexOf(nameEQ) == 0){\n    \t            return c.substring(nameEQ.length, c.length);\n                }\n            }\n            return \"\";\n        }\n\n        function executeQuery()\n        {\n            var qry = $('#statement').val(); //No I18N\n            $('#DBCountCaption').show();\n            $('#resultDiv').show();\n\n            if( qry == \"\" ) {\n                alert('");
      // The localized empty-query message is written straight into the JavaScript string literal.
      // If the tag reports SKIP_PAGE, the method returns at once and the client receives the page
      // only up to this point.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // A collector id in sessionStorage takes precedence over either customer selection. In RMM
      // central the dropdown value is sent, or '-1' when empty. In MSP central the picker's
      // customer and region are sent, and the region is forced to '-1' whenever the customer is
      // '-1'. For example, customer '-1' with region '7' is sent as selCustomerID=-1&regionID=-1.
      out.write("');\n                $('#resultDiv').hide();\n                $(\"#exportCSV\").hide();\n                return false;\n            }\n\n            $(\"#DBCountCaption\").html(\"\");\n            $(\"#qryResultList\").jqGrid(\"GridUnload\"); //No I18N\n\n            var apiURL = window.OPM.apiUrlPattern + '/admin/SubmitQuery'; //No I18N\n\n            if(sessionStorage !== undefined && sessionStorage.selectedCollectorID !== undefined) {\n                apiURL += \"?collOpt=\"+sessionStorage.selectedCollectorID; //No I18N\n            }\n            else if(window.OPM.isRMMCentral){            \n                var selectedCustomerID = $('#mspCustomerSelectDB').val();\n                selectedCustomerID = selectedCustomerID ? selectedCustomerID : '-1'\n                apiURL += \"?selCustomerID=\" + selectedCustomerID; //No I18N\n            }\n            else if(window.OPM.isMSPCentral){            \n                var selectedCustomerID = window.OPM.selCustomerID;\n                var selectedRegionID = window.OPM.selRegionID;\n                selectedCustomerID = selectedCustomerID ? selectedCustomerID : '-1'\n");
      // The query is POSTed as the form field 'query', with a CSRF header built from the
      // opmcsrfcookie value. On success, rowCnt is the length of the data array. Export is offered
      // only when at least one row came back, and an error object in the response wins over any
      // data.
      out.write("                selectedRegionID = window.OPM.selRegionID = selectedCustomerID == '-1'? '-1' : window.OPM.selRegionID ; \n                apiURL += \"?selCustomerID=\" + selectedCustomerID +'&regionID=' + selectedRegionID; //No I18N\n            }\n\n            $.ajax({\n                url: apiURL,\n                type: 'POST', //No I18N\n                headers: {\n\t\t            'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n\t            },\n                data:{'query':qry},//No I18N\n                success: function(response)\n                {\n                    var rowCnt=0;\n                    var message = \"\";\n                    $(\"#exportCSV\").hide();\n                    if(response.data !== undefined && response.data.length!==0) {    \n                        rowCnt = response.data.length;\n                        $('.opmQueryExecute').hide();\n                        $('.opmQueryFieldbtn').show();\n                        $(\"#exportCSV\").show();\n                    }\n                    if (response.error !== undefined) {\n");
      // Grid headers are the column names upper-cased, and model names are the same names
      // lower-cased. For example, a column "DeviceName" is headed DEVICENAME, and its cells are
      // read from the key "devicename". The caption reports the row and column counts.
      out.write("                        alert(response.error.message); \n                        $('#DBCountCaption').hide();\n                        $('#resultDiv').hide();\n                        return;\n                    } \n\n                    var colNames = [];\n                    var colModel = [];\n                    var cnt = 0;\n                    var captionTitle = \"\";\n                    for(var i=0;i<response.columnNames.length;i++) {\n                        colNames.push(response.columnNames[i].toUpperCase());\n                        colModel.push({'name':response.columnNames[i].toLowerCase(),'index':response.columnNames[i].toLowerCase()}); //No I18N\n                        cnt++;\n                    }\n                    captionTitle = \"<div><span style='font:20px BitterRegular'>Rows  : \"+rowCnt+\"  Columns :  \"+cnt+\"</span></div>\"; //No I18N\n                    $(\"#DBCountCaption\").html(captionTitle);\n                    $(\"#qryResultList\").jqGrid({\n                        datatype: \"local\", //No I18N\n                        data: response.data,\n");
      // rowList ends with rowCnt so a user can show every row on one page. autoencode makes the
      // grid escape cell text as HTML. filterToolbar with defaultSearch 'cn' filters rows
      // containing the typed text, ignoring case.
      out.write("                        colNames:colNames,\n                        colModel:colModel,\n                        rowNum:100,\n                        height:'auto',//No I18N\n                        shrinkToFit: true,\n                        forceFit:true,\n                        repeatitems:false,\n                        searchOption:true,\n                        columnChooser:true,\n                        toggleSearch:true,\n                        rowList:[100,200,300,500,1000,rowCnt],\n                        loadonce: true,\n                        pager:'#qryResultPager',//No I18N\n                        search:true,\n                        toolbar:[true,\"top\"],\n                        caption:\"\",\n                        ignoreCase: true,\n                        autoencode: true\n                    });\n\n                    $(\"#qryResultList\").jqGrid('filterToolbar',{ stringResult: true, searchOnEnter: false, defaultSearch: 'cn'});//No I18N\n                    $(\"#qryResultList\")[0].toggleToolbar();\n                    $(\".ui-search-toolbar\").show();\n");
      // A 401 status sends the browser to the login page. opm_generateCSV begins here: a missing
      // or empty caption falls back to 'Grid Data', and the file name defaults to the caption when
      // none is given.
      out.write("                },\n                statusCode: {\n                    401: function(){\n                        window.location.href=\"/apiclient/ember/Login.jsp\";\n                    }\n                }\n            });\n        }\n\n        function opm_generateCSV(grid,captionTitle,file,isReturnCSVData) {\n            if(captionTitle===undefined||captionTitle===null||captionTitle===\"\") {\n                captionTitle='Grid Data';// No I18N\n            }\n            var mymodel = grid.getGridParam('colModel');//No I18N\n            var arrData = grid.jqGrid('getRowData');//No I18N\n            var headers=grid.jqGrid(\"getGridParam\", \"colNames\");//No I18N\n            var fileName=(file == undefined)?captionTitle:file;\n            var ReportTitle=captionTitle\n            var CSV = '';   //No I18N\n            var excludeColumns=[];\n            var includeColumns=[];\n\n            CSV += ReportTitle + '\\r\\n\\n';//No I18N\n\n            for (var colName in arrData[0]) {\n                if(opm_isHTML(arrData[0][colName])) {\n                    excludeColumns.push(colName);\n");
      // A column goes into the CSV only if it is not hidden, its first-row value and its header
      // are not judged to be HTML by opm_isHTML, and it was not excluded earlier. The header row
      // quotes each name and drops the trailing comma with slice(0, -1).
      out.write("                }\n            }\n\n            if (true) {\n                var row = \"\";//No I18N\n                if(headers) {\n                    for (var i = 0; i < headers.length; i++) {  \n                        if(!mymodel[i].hidden && excludeColumns.indexOf(mymodel[i].name) < 0 && !opm_isHTML(headers[i])) {  \n                            row +='\"' + headers[i] + '\",'; //No I18N\n                            includeColumns.push(mymodel[i].name);\n                        }else {  \n                            excludeColumns.push(mymodel[i].name);\n                        }   \n                    }\n                }\n                row = row.slice(0, -1);     \n                CSV += row + '\\r\\n';//No I18N\n            }\n\n            var exclude='<span class=\"pointer\">';//No I18N\n            var exclude1=\"<a href=\";//No I18N\n            for (var i = 0; i < arrData.length; i++) {\n                var row = \"\";//No I18N\n\n                for (var j=0; j<includeColumns.length; j++) {\n                    var toinsert=arrData[i][includeColumns[j]];\n");
      // Cells holding a pointer span or a link are reduced to their trimmed text, while all other
      // cells are quoted as they are. opm_saveAsCSVFile refuses empty data and appends a fixed
      // note block after blank lines.
      out.write("\n                    if(toinsert.indexOf(exclude)>-1) {\n                        var html = $.parseHTML(toinsert);\n                        row += '\"' + $(html).text().trim() + '\",';//No I18N\n                    }else if(toinsert.indexOf(exclude1)>-1) {\n                        var html = $.parseHTML(toinsert);\n                        row += '\"' + $(html).text().trim() + '\",';//No I18N\n                    }else {\n                        row += '\"' + toinsert + '\",';//No I18N\n                    }\n                }\n                row = row.slice(0, -1); \n                CSV += row + '\\r\\n';//No I18N\n            }\n\n            if(isReturnCSVData) {\n                return CSV;\n            }\n            opm_saveAsCSVFile(CSV,fileName);\n        }\n\n        function opm_saveAsCSVFile(csvData,fileName) {\n\n            if (csvData == '') { //No I18N\n                alert('Invalid data'); //No I18N\n                return;\n            }\n\n            csvData+='\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n'; //No I18N\n            csvData+='\"*************************************************************** Note :  ***********************************************************************\"\\r\\n'; //No I18N\n");
      // The save method depends on the browser. Old Internet Explorer writes the text into a new
      // window and saves it there. A browser with msSaveBlob receives a Blob. All others get a
      // hidden link with a data URI, which is clicked and then removed.
      out.write("            csvData+='\"*  This report may contain Personal Data. Please exercise due care while sharing this report to someone.     *\"\\r\\n'; //No I18N\n            csvData+='\"***********************************************************************************************************************************************\"\\r\\n'; //No I18N\n\n            fileName = fileName+'.csv'; //No I18N\n\n            if (navigator.appName == \"Microsoft Internet Explorer\") { //No I18N\n                var oWin = window.open();\n                oWin.document.write('sep=,\\r\\n' + csvData);//No I18N\n                oWin.document.close();\n                oWin.document.execCommand('SaveAs',true,fileName); //No I18N\n                oWin.close();\n            }else if(navigator.msSaveBlob !== undefined) {\n                var blobObject = new Blob([csvData]); \n                window.navigator.msSaveBlob(blobObject,fileName);\n            }else {\n                var link = document.createElement(\"a\");    //No I18N\n                link.href = 'data:text/csv;charset=utf-8,'+encodeURIComponent(csvData); //No I18N\n");
      // opm_isHTML returns false for strings containing the pointer span or a link, so those
      // columns stay and are flattened to text. It returns true if any top-level parsed node is an
      // element. exportToCSV builds the file name from the locale date and time parts.
      out.write("                link.style = \"visibility:hidden\";//No I18N\n                link.download = fileName;\n                document.body.appendChild(link);\n                link.click();\n                document.body.removeChild(link);\n            }\n        }\n\n        function opm_isHTML(str) {\n            var a = document.createElement('div');// No I18N\n            a.innerHTML = str;\n            var exclude='<span class=\"pointer\">';// No I18N\n            var exclude1=\"<a href=\";// No I18N\n            if(str.indexOf(exclude)>-1) {\n                return false;\n            }\n            else if(str.indexOf(exclude1)>-1) {\n                return false;\n            }\n            for (var c = a.childNodes, i = c.length; i--; ) {\n                if (c[i].nodeType == 1) {\n                    return true;\n                } \n            }\n            return false;\n        }\n\n        function exportToCSV() {\n            var date = new Date().toLocaleString().split(\", \");\n            var fileName = date[0];\n            if(date[1] !== undefined){\n");
      out.write("                fileName = fileName + ' ' + date[1];\n            }\n            var reportHeader = '");
      // The report header begins with the localized report-type label. Each helper's output lands
      // inside a single-quoted JavaScript string opened by the previous write.
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("'+' : '+'");
      // The second localized string follows the ' : ' separator and gives the report-type value.
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("'+'\\r\\n'; //No I18N\n            reportHeader += '");
      // Labels the query line, after which the script inserts the current textarea contents.
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("'+' : '+$('#statement').val()+'\\r\\n'; //No I18N\n            reportHeader += '");
      // Labels the generation time. The script inserts the same date-based file name text and then
      // a blank line.
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      // The file name has every colon and space replaced by an underscore: for example, "a b:c"
      // becomes "Submit_Query_Report_a_b_c". selectCustomerList starts here. It clears earlier
      // highlights and probe items, and value "-1" resets both ids to '-1', labels the picker All
      // Customers, and closes it.
      out.write("'+' : '+fileName+'\\r\\n\\r\\n'; //No I18N\n            opm_generateCSV($('#qryResultList'),reportHeader,\"Submit_Query_Report_\"+(fileName.replace(/:/g,\"_\")).replace(/ /g,\"_\"));//No I18N\n        }\n        function selectCustomerList(value){\n                $('#customSelection').find('li').removeClass('active');\n                $('#probeSelection').find('li').removeClass('active');\n                $('#probeSelection').find('.probeList').remove();\n                if(value == \"-1\") {\n                    window.OPM.selCustomerID = '-1';\n                    window.OPM.selRegionID = '-1'; \n                    $('#customSelection').find('li[value=\"'+ value +'\"]').addClass('active');\n                    $('.text').attr(\"value\",\"-1\").text(\"All Customers\"); //No I18N\n                    $('.selectCustProbe').removeClass('active');\n                    $('#header').removeClass('selectCustProbe-opened');\n                }\n                else {\n                    $.each(window.OPM.mspCustomerNameList, function(index, obj) {\n                        if(value == obj.CustomerID) {\n");
      // Probes are listed only for an enabled customer. Enabled probes come first, each with a
      // click handler that calls selectProbeList, and disabled probes come after with no handler
      // and a tooltip. The matching relies on window.OPM.mspCustomerNameList, which the closing
      // script fills.
      out.write("                            $('#customSelection').find('li[value=\"'+ value +'\"]').addClass('active');\n                             if(obj.CustomerStatus) {\n                                $.each(obj.ProbeInfo, function(key, val) {\n                                    if(val.ProbeStatus) {\n                                        $('#probeSelection').append($('<li class = \"probeList\" onclick=selectProbeList(\"'+ val.RegionID +'\",\"'+ value +'\")></li>').attr(\"value\",val.RegionID).text(val.ProbeName)) //No I18N\n                                    }\n                                });\n                                $.each(obj.ProbeInfo, function(key, val) {\n                                    if(!val.ProbeStatus) {\n                                        $('#probeSelection').append($('<li class = \"disabled probeList\" title=\"Probe is Disabled\"></li>').attr(\"value\",val.RegionID).text(val.ProbeName)) //No I18N\n                                    }\n                                });\n                            } \n                        }\n");
      // selectProbeList highlights the chosen probe and shows the customer name with the probe
      // name beneath it. It then records both ids on window.OPM, which executeQuery reads as
      // selCustomerID and regionID, and closes the picker.
      out.write("                    });\n                } \n           }\n        function selectProbeList(probeid,custid) {\n             $('#probeSelection').find('li').removeClass('active');\n             $('#probeSelection').find('li[value=\"'+ probeid +'\"]').addClass('active');\n             $.each(window.OPM.mspCustomerNameList, function(index, obj) {\n                if(custid == obj.CustomerID) {\n                    $('.text').attr(\"value\",obj.CustomerID).text(obj.CustomerName); //No I18N\n                    $.each(obj.ProbeInfo, function(key, val) {\n                        if(probeid == val.RegionID) {\n                            $('.text').append($('<span></span>').text(val.ProbeName));\n                        }\n                    });\n                }\n            });\n            window.OPM.selRegionID = probeid;\n            window.OPM.selCustomerID = custid;\n            $('.selectCustProbe').removeClass('active');\n            $('#header').removeClass('selectCustProbe-opened');\n        }\n    </script>\n    \t<body class='select2__green__DD'>\n");
      out.write("    \t\t ");
      // The form appears only when isAuthorized is exactly "true", the user passed the
      // administrator test, and isDemoUser is absent. Any non-null isDemoUser, even "false", leads
      // to the not-authorized branch.
      if(isAuthorized != null && isAuthorized.equals("true") && isAdministrator && isDemoUser == null){
      out.write("\n                <div class='opmDbQuery'>\n                    <div class='title'>Submit Query</div>");
      // The RMM dropdown starts with a single All Customers option of value '-1' and stays hidden
      // until the closing script shows it and appends customers.
      out.write("\n                    <div class='selBox CustomerDropdown' style=\"display: none\">\n                        <div>\n                            <select id=\"mspCustomerSelectDB\" class=\"select2\">\n                                <option value='-1'>All Customers</option>");
      out.write("\n                            </select>\n                        </div>\n                    </div>\n                    <div class=\"selectCustProbe\" style=\"display: none\">\n                        <div class=\"selectCustProbe__label\" id=\"msp_probeSelect\">\n                            <div class=\"selectCustProbe__icon\">\n                                <em class=\"svgIcon size24\"><svg id=\"cube\" viewBox=\"0 0 84.24 97.224\"><path d=\"M82.66 23.144L43.69.414a3.038 3.038 0 00-1.82-.4 3.248 3.248 0 00-1.34.4L1.58 23.144A3.157 3.157 0 000 25.904v45.45a3.176 3.176 0 001.58 2.72l38.96 22.73a3.168 3.168 0 001.58.42 3.205 3.205 0 001.59-.42l38.95-22.73a3.155 3.155 0 001.58-2.72v-45.44a3.161 3.161 0 00-1.58-2.77zm-43.7 65.4L6.33 69.524v-38.16l32.63 19.05zm3.16-43.61L9.44 25.864l32.68-19.03 32.68 19.03zm35.79 24.59l-32.63 19.02v-38.13l32.63-19.05z\"></path></svg></em> ");
      out.write("\n                            </div>\n                            <div class=\"text\">\n                            </div>\n                        </div>\n                        <div class=\"selectCustProbe__DD\">\n                            <div class=\"selectCustProbe__title\">Select Customer and Probe</div> ");
      out.write("\n                            <div class=\"selectCustProbe__wrapper\">\n                                <div class=\"selectCustProbe__customer\">\n                                    <ul class=\"selctCustomerProbe__list\" id=\"customSelection\">\n                                        <li class=\"heading\">Customers</li>");
      out.write("\n                                    </ul>\n                                </div>\n                                <div class=\"selectCustProbe__probe\">\n                                    <ul class=\"selctCustomerProbe__list\" id=\"probeSelection\">\n                                        <li class=\"heading\">Probes</li>");
      // The Export button starts hidden, and executeQuery reveals it only when a query returns
      // rows. The empty single-cell table is the element the script turns into the grid.
      out.write("\n                                    </ul>\n                                </div>\n                            </div>\n                        </div>\n                    </div>\n                    <textarea name='query' cols='180' id='statement'></textarea>\n                    <input type='button' value='Execute' class='opmBtn' onclick='executeQuery();'>\n                    <input type='button' value='Export as CSV' id=\"exportCSV\" class='opmBtn' style=\"display:none\" onclick='exportToCSV();'>\n                    <div id='resultDiv' style='display:none'>\n                        <h4 id='DBCountCaption'></h4>\n                        <div>\n                            <div id=\"qryResultPager\"></div>\n                            <table border=\"1\" cellspacing=\"0\" cellpadding=\"\" width=\"100%\" class=\"dbBorder1\" align=\"center\" id=\"qryResultList\"><tr><td/></tr></table>\n                        </div>\n                    </div>\n                </div>\n            ");
      }else{
      // Users failing the check above get only this message, but the closing script is still
      // written after it.
      out.write("\n                <div class='opmDbQuery'>\n                    <div style=\"text-align: center; font-size: 18px\">You are not authorized to access this URL</div>");
      out.write("\n                </div>\n            ");
      }
      // In RMM central, the closing script shows the dropdown, turns it into a select2 control,
      // and fetches the customer list with the CSRF header. Enabled customers are appended as
      // selectable options first. A response carrying an error calls opm_infoMsgs and adds
      // nothing.
      out.write("\n        </body>\n        <script>\n            if(window.OPM.isRMMCentral) {\n                $('.CustomerDropdown').show();\n                $('#mspCustomerSelectDB').select2();\n                $.ajax({\n                    url: window.OPM.apiUrlPattern + '/admin/listCustomerNames?selCustomerID=-1', //No I18N\n                    type: 'GET', //No I18N\n                    headers: {\n                        'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n                    },\n                    success: function(response) {\n                        if (response.error) {\n                            opm_infoMsgs(\"errorMsg\", response.error.message); //No I18N\n                            return;\n                        }\n                        $.each(response, function(index, obj) {\n                            if(obj.CustomerStatus) {            \n                                $('#mspCustomerSelectDB').append($(\"<option></option>\").attr(\"value\", obj.CustomerID).text(obj.CustomerName));                \n");
      // Disabled customers are appended after the enabled ones and marked disabled, so they appear
      // but cannot be chosen. In MSP central, the picker starts at customer '-1' and region '-1'
      // with All Customers highlighted.
      out.write("                            }\n                        });\n                        $.each(response, function(index, obj) {\n                            if(!obj.CustomerStatus) {            \n                                $('#mspCustomerSelectDB').append($(\"<option class='disabled' title='Customer is Disabled' disabled></option>\").attr(\"value\", obj.CustomerID).text(obj.CustomerName));                \n                            }\n                        });\n                    }\n                });\n            }  \n            else if(window.OPM.isMSPCentral) {\n            $(\".selectCustProbe\").show();\n            window.OPM.selCustomerID = '-1';\n            window.OPM.selRegionID = '-1'; \n            $('.text').attr('value','-1').text(\"All Customers\"); //No I18N\n            $('#customSelection').append($('<li class=\"customerList\" onclick=selectCustomerList(\"-1\")></li>').addClass('active').attr(\"value\",\"-1\").text(\"All Customers\")) //No I18N\n            $('.selectCustProbe').removeClass('selected');\n            $(\"#msp_probeSelect\").on(\"click\", function() {\n");
      // Clicking the label closes an open picker. Otherwise, unless the picker has the
      // disabledBlock class, it rebuilds the probe list for the stored customer, re-highlights
      // both stored ids, and opens.
      out.write("                if($('.selectCustProbe').hasClass('active')){\n                    $('.selectCustProbe').removeClass('active');\n                    $('#header').removeClass('selectCustProbe-opened');\n                } else if(!$('.selectCustProbe').hasClass('disabledBlock')){\n                    selectCustomerList(window.OPM.selCustomerID);\n                    $('#customSelection').find('li[value=\"'+ window.OPM.selCustomerID +'\"]').addClass('active');\n                    $('#probeSelection').find('li[value=\"'+ window.OPM.selRegionID +'\"]').addClass('active');\n                    $('#header').addClass('selectCustProbe-opened');\n                    $('.selectCustProbe').addClass('active');\n                }\n            });\n            $('html').click(function(e){\n                if(!$(e.target).closest('.selectCustProbe,.selectCustProbe__DD,selectCustProbe__label').length){\n                    $('#header').removeClass('selectCustProbe-opened');\n                    $('.selectCustProbe').removeClass('active');\n                    $('.selectCustProbe__customer li').removeClass('active');\n");
      // A click anywhere outside the picker closes it and clears customer highlights. The customer
      // list is then fetched, and enabled customers become clickable items calling
      // selectCustomerList.
      out.write("                }\n            });\n            $.ajax({\n                url: window.OPM.apiUrlPattern + '/admin/listCustomerNames?selCustomerID=-1', //No I18N\n                type: 'GET', //No I18N\n                headers: {\n\t\t            'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n\t            },\n                success: function(response) {\n                    if (response.error) {\n                        opm_infoMsgs(\"errorMsg\", response.error.message); //No I18N\n                        return;\n                    }\n                    $.each(response, function(index, obj) {\n                        if(obj.CustomerStatus) {                            \n                            $('#customSelection').append($('<li class = \"customerList\" onclick=selectCustomerList(\"'+ obj.CustomerID +'\")></li>').attr(\"value\", obj.CustomerID).text(obj.CustomerName + ' '));\n                        }\n                    });\n                    $.each(response, function(index, obj) {\n                        if(!obj.CustomerStatus) {                            \n");
      // Disabled customers are listed without a click handler. The whole response is kept in
      // window.OPM.mspCustomerNameList, which selectCustomerList and selectProbeList search by
      // CustomerID.
      out.write("                            $('#customSelection').append($('<li class = \"customerList disabled\" title=\"Customer is Disabled\"></li>').attr(\"value\", obj.CustomerID).text(obj.CustomerName + ' '));\n                        }\n                    });\n                    window.OPM.mspCustomerNameList = response;\n                }\n            });\n        }\n        </script>\n</html>\n");
    } catch (final java.lang.Throwable t) {
      // SkipPageException means the page chose to stop, so it is not treated as an error and the
      // partial output stands.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer means output went straight to the client, so there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If headers are already sent, the buffered text is flushed so the client gets what
            // was written. Otherwise the buffer is cleared so the error output does not follow a
            // half-written page. An IOException from either step is ignored.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // The page context routes the exception to the configured error handling. If setup failed
        // before a page context existed, the exception is wrapped in ServletException and thrown
        // to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after SKIP_PAGE, so each page context obtained
      // from the factory is handed back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for the key webclient.dbquery.empty to the page writer, where it
   * becomes the empty-query alert. It returns true only when the tag asks for the rest of the page
   * to be skipped, and the caller then returns from _jspService.
   */
  private boolean _jspx_meth_fmt_message_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    // Passed to releaseTag so it can tell a handler that went back to the pool from one that did
    // not. It stays false if setup or the tag throws, or when SKIP_PAGE returns early.
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      // A null parent marks the tag as top-level, not nested inside another tag.
      _jspx_th_fmt_message_0.setParent(null);
      // The key is resolved against the page's JSTL localization context. If no bundle holds it,
      // JSTL prints the key wrapped in ???, and that text ends up inside the alert string.
      _jspx_th_fmt_message_0.setKey("webclient.dbquery.empty");
      // This tag has no body, so what doStartTag returns is not used.
      _jspx_th_fmt_message_0.doStartTag();
      // SKIP_PAGE skips the return-to-pool step, so the handler is released as not reused in the
      // finally block.
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool, and the flag is set only after that succeeds.
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for webclient.dbquery.Report.Type, the first label of the CSV report
   * header. It returns true only when the tag requests SKIP_PAGE. Pooling and release work as in
   * _jspx_meth_fmt_message_0.
   */
  private boolean _jspx_meth_fmt_message_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      // The output appears before the ' : ' separator in exportToCSV's reportHeader.
      _jspx_th_fmt_message_1.setKey("webclient.dbquery.Report.Type");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for webclient.dbquery.submitquery, which follows the report-type
   * label and separator in the CSV header. It returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      // The report-type value line is finished by the script with a line break after this text.
      _jspx_th_fmt_message_2.setKey("webclient.dbquery.submitquery");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for webclient.dbquery.query, which labels the CSV header line
   * holding the submitted query text. It returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      // The script appends ' : ' and the textarea value after this label.
      _jspx_th_fmt_message_3.setKey("webclient.dbquery.query");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for webclient.dbquery.generatedon, which labels the CSV header line
   * showing the generation time. It returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      // The script appends ' : ', then the same date text used for the file name, then a blank
      // line that separates the header from the grid data.
      _jspx_th_fmt_message_4.setKey("webclient.dbquery.generatedon");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      // Runs even when the tag throws. The reused flag decides whether the handler is only
      // detached or is also released through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }
}
