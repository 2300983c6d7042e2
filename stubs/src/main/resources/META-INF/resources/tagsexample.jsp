<%-- Example page of stage tagsexample: each JSP tag of viewhelper and the identity-card signing tag, and the timetable cell pop-up. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="vh" uri="/WEB-INF/tld/viewhelper.tld" %>
<%@ taglib prefix="ic" uri="/WEB-INF/tld/identitycard.tld" %>
<html>
<body>
<vh:document>
<h2>option</h2>
<vh:select>
<vh:option value="1" desc="Um"/>
<vh:option value="2" desc="Dois" className="par" selected="true"/>
</vh:select>
<h2>request</h2>
<vh:request name="stageValue" parameter="stage"/>
<vh:request name="languageValue" parameter="language"/>
<vh:request name="nomeValue" parameter="nome"/>
<vh:request name="serviceValue" parameter="service"/>
<vh:request name="applicationValue" parameter="application"/>
<vh:request name="providerValue" parameter="provider"/>
<p>stage: ${stageValue}; language: ${languageValue}; nome: ${nomeValue}</p>
<p>service: ${serviceValue}; application: ${applicationValue}; provider: ${providerValue}</p>
<% try { %><vh:request name="noParameter"/><% } catch (Throwable e) { %><p class="error">without parameter: <%= e.getMessage() %></p><% } %>
</vh:document>
<% try { %><vh:request name="outside" parameter="stage"/><% } catch (Throwable e) { %><p class="error">outside document: <%= e.getMessage() %></p><% } %>
<h2>timetable cell pop-up</h2>
<% viewhelper.util.timetable.CellDetailContainer zoom = new viewhelper.util.timetable.CellDetailContainer("Detalhe do horário", "Imprimir", "Fechar"); %>
<%= zoom.getHTML() %>
<script type="text/javascript"><%= zoom.getScripts() %></script>
<h2>identity card signing</h2>
<ic:identityCardSignApplet title="Assinar documento" stage="tagsexample" uploadEvent="upload" downloadDocumentId="7"/>
</body>
</html>
