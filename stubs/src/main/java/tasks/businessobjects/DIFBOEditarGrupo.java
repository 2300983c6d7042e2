package tasks.businessobjects;

import java.util.SortedMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.dif.host.ConfIdentityManager;
import tasks.DIFBusinessLogic;
import tasks.DIFRequest;

/**
 * Framework stand-in: the group editor task, over the sign-in stand-in's numbered groups. Request
 * attributes groupId (absent: a new group), groupName and parentGroupId; with action=save it saves
 * the group (a new one gets the next free id; a group needs a name). Answers the group (Group:
 * groupId, groupName, parentGroupId), the groups (Groups/L: groupId, groupName) and, when the save
 * fails, an Error element.
 */
public class DIFBOEditarGrupo extends DIFBusinessLogic {

	private Short idGrupo;

	private Short idGrupoPai;

	private String nome;

	public boolean init() {
		fillGroupInformation(getContext().getDIFRequest());
		return true;
	}

	public boolean run() {
		Document dom = getContext().getXMLDocument();
		Element root = dom.getDocumentElement();
		boolean result = true;
		if ("save".equals(getContext().getDIFRequest().getStringAttribute("action"))) {
			result = saveGroupData();
			if (!result)
				addError(dom, root);
		}
		getGroupData(dom, root);
		getGroupsToXML(dom, root);
		return result;
	}

	/** The group of the request; name and parent not given are the stored ones. */
	protected void fillGroupInformation(DIFRequest request) {
		String id = request.getStringAttribute("groupId");
		idGrupo = id == null || id.isBlank() ? null : Short.valueOf(id.trim());
		nome = request.getStringAttribute("groupName", idGrupo == null ? null : ConfIdentityManager.groups().get(idGrupo));
		String parent = request.getStringAttribute("parentGroupId");
		idGrupoPai = parent == null ? (idGrupo == null ? null : ConfIdentityManager.parentOf(idGrupo))
				: parent.isBlank() ? null : Short.valueOf(parent.trim());
	}

	protected boolean saveGroupData() {
		if (nome == null || nome.isBlank())
			return false;
		SortedMap<Short, String> groups = ConfIdentityManager.groups();
		if (idGrupo == null)
			idGrupo = (short) (groups.isEmpty() ? 1 : groups.lastKey() + 1);
		ConfIdentityManager.saveGroup(idGrupo, nome, idGrupoPai);
		return true;
	}

	protected void getGroupData(Document dom, Element root) {
		Element group = dom.createElement("Group");
		root.appendChild(group);
		group.setAttribute("groupId", idGrupo == null ? "" : idGrupo.toString());
		group.setAttribute("groupName", nome == null ? "" : nome);
		group.setAttribute("parentGroupId", idGrupoPai == null ? "" : idGrupoPai.toString());
	}

	/** All the groups. */
	protected void getGroupsToXML(Document dom, Element root) {
		DIFBOCommonTasks.groupsToXML(dom, root, "Groups", ConfIdentityManager.groups());
	}

	protected void addError(Document dom, Element root) {
		root.appendChild(dom.createElement("Error"));
	}

	public Short getIdGrupo() {
		return idGrupo;
	}

	public Short getIdGrupoPai() {
		return idGrupoPai;
	}
}
