<%-- Sign-in stand-in's page: the users are in conf/users.properties. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<body>
<h1>Login</h1>
<% for (Object m : (java.util.List<?>) request.getAttribute("resultMessages")) { %>
<p class="message"><%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(m.toString()) %></p>
<% } %>
<% if (((pt.bratevex.dif.host.LoginStage) request.getAttribute("stage")).getContext().getSession().isLogged()) { %>
<p>Signed in as <%= ((pt.bratevex.dif.host.LoginStage) request.getAttribute("stage")).getContext().getSession().getUser().getNick() %>, groups <%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(((pt.bratevex.dif.host.LoginStage) request.getAttribute("stage")).getContext().getSession().getUser().getGroupIDs().toString()) %>. <a href="page?stage=loginstage&amp;logout=true">Sign out</a></p>
<% } %>
<form method="post" action="page?stage=loginstage">
User <input name="username"/> Password <input type="password" name="password"/> <input type="submit" value="Login"/>
</form>
</body>
</html>
