<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<body>
<h1>Lançamento de notas</h1>
<% for (Object m : (java.util.List<?>) request.getAttribute("resultMessages")) { %>
<p class="message"><%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(m.toString()) %></p>
<% } %>
<% if (((pt.evsatro.siges.entities.lnd.home.HomepageLND) request.getAttribute("stage")).getIsLogged()) { %>
<p><a href="page?stage=loginstage&amp;logout=true">Sair</a></p>
<% } else { %>
<p><a href="page?stage=loginstage">Entrar</a></p>
<% } %>
</body>
</html>
