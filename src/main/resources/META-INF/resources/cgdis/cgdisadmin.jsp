<%-- The CGD IS admin page (CGDISAdminStage), plainest form: the client settings form, the option
     lists, and links to the JSON of the mapping grids, the CGD lists and the log. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, org.apache.commons.lang.StringEscapeUtils, pt.bratevex.siges.entities.cgdis.CGDISAdminStage, pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option" %>
<%!
	/** A parameter of the stage (its fields are not public). */
	static Object field(CGDISAdminStage stage, String name) throws Exception {
		java.lang.reflect.Field field = CGDISAdminStage.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(stage);
	}

	static String options(List<Option<String>> options, Object selected) {
		StringBuilder html = new StringBuilder();
		for (Option<String> option : options)
			html.append("<option value=\"").append(StringEscapeUtils.escapeHtml(option.getKey())).append('"')
					.append(option.getKey().equals(selected) ? " selected" : "").append('>')
					.append(StringEscapeUtils.escapeHtml(option.getValue())).append("</option>");
		return html.toString();
	}

	static String checked(Object value) {
		return Boolean.TRUE.equals(value) ? " checked" : "";
	}
%>
<% CGDISAdminStage stage = (CGDISAdminStage) request.getAttribute("stage"); %>
<html>
<body>
<h1>Administração do CGD IS</h1>
<% for (Object m : (List<?>) request.getAttribute("resultMessages")) { %>
<p class="message"><%= StringEscapeUtils.escapeHtml(m.toString()) %></p>
<% } %>
<h2>Dados de cliente</h2>
<form method="post" action="page?stage=CGDISAdminStage&amp;_event=clientData">
<p>IES <select name="ies"><%= options(stage.getSchools(), field(stage, "ies")) %></select></p>
<p>Categoria de sócio <select name="memberCategoryCode"><%= options(stage.getMemberCategories(), field(stage, "memberCategoryCode")) %></select></p>
<p>Grupo <input name="group"/> Número de sócio <input name="memberNumber"/></p>
<p><input type="checkbox" name="active" value="true"<%= checked(field(stage, "active")) %>/> Activo
<input type="checkbox" name="produtionMode" value="true"<%= checked(field(stage, "produtionMode")) %>/> Modo de produção</p>
<p><input type="submit" value="Gravar"/></p>
</form>
<h2>Correspondências</h2>
<ul>
<li><a href="page?stage=CGDISAdminStage&amp;_event=estadosCivis">Estados civis</a> (CGD: <a href="page?stage=CGDISAdminStage&amp;_event=maritalStatuses">estados civis</a>)</li>
<li><a href="page?stage=CGDISAdminStage&amp;_event=grauCurso">Graus de curso</a> (CGD: <a href="page?stage=CGDISAdminStage&amp;_event=academicDegrees">graus</a>)</li>
<li><a href="page?stage=CGDISAdminStage&amp;_event=instituicoes">Instituições</a> (CGD: <a href="page?stage=CGDISAdminStage&amp;_event=instituitionsAjax">escolas</a>)</li>
<li><a href="page?stage=CGDISAdminStage&amp;_event=tiposIdentificacao">Tipos de identificação</a> (CGD: <a href="page?stage=CGDISAdminStage&amp;_event=identificationCardTypes">documentos</a>)</li>
</ul>
<h2>Registo de envios</h2>
<form method="get" action="page">
<input type="hidden" name="stage" value="CGDISAdminStage"/><input type="hidden" name="_event" value="log"/>
<p>Resultado <select name="logStateFilter"><%= options(stage.getStatesForFilter(), field(stage, "logStateFilter")) %></select>
Lido <select name="readFilter"><%= options(stage.getReadStatesForFilter(), field(stage, "readFilter")) %></select>
Datas <select name="logDatesFilter"><%= options(stage.getDatesForFilter(), field(stage, "logDatesFilter")) %></select>
de <input name="logDateIniFilter" placeholder="dd-mm-aaaa"/> a <input name="logDateEndFilter" placeholder="dd-mm-aaaa"/>
Motivo <input name="reasonFilter"/> <input type="submit" value="Ver"/></p>
</form>
</body>
</html>
