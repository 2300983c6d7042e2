/*
 * Extends the inherited group editing with a dynamic-group flag and a start/end date window.
 * fillGroupInformation reads the flag and dates from the request into this object's fields, and
 * saveGroupData and the XML builders read them later. saveGroupData therefore expects
 * fillGroupInformation to have run first: a null flag makes its equals call throw, and only
 * SQLException is caught there. After the inherited save succeeds, the stored dynamic record is
 * created, updated or removed to match the flag. When the page is rendered, a group that counts as
 * dynamic shows the base group list instead of the inherited one. A DynamicGroups element then
 * carries the flag and the stored dates.
 */
package tasks.sigesadmin;

import java.sql.SQLException;
import java.util.Date;

import model.sigesadmin.dao.DynamicGroupData;
import model.sigesadmin.dao.RepositoryFactory;
import model.sigesadmin.dao.RepositoryFactoryHome;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import tasks.DIFRequest;
import tasks.businessobjects.DIFBOCommonTasks;
import tasks.businessobjects.DIFBOEditarGrupo;

import util.dateutils.DateConverter;

public class ChangeGrupo extends DIFBOEditarGrupo {

    /**
     * Holds "S" or "N" once fillGroupInformation has run, and null before that.
     */
    private String groupDynamic = null;
    /**
     * Both dates are kept exactly as parseDateFromRequest returns them and are passed unchanged to
     * updateDynamicGroup.
     */
    private String startDate = null;
    private String endDate = null;

    protected void fillGroupInformation( DIFRequest request ) {

        super.fillGroupInformation(request);

        setStartDate(request.parseDateFromRequest("startDate"));
        setEndDate(request.parseDateFromRequest("endDate"));

        String aux = (String) request.getAttribute("groupDynamic");
        // Only "S" in either case counts as dynamic, so null, "N" or any other text becomes "N"
        // and later checks compare against just these two values.
        setGroupDynamic( aux != null && aux.equalsIgnoreCase("S")   ?  "S" : "N" );
    }

    protected boolean saveGroupData() {
        boolean result =  super.saveGroupData();

        // The dynamic record is touched only when the inherited save reported success and the
        // group has an id.
        if (result && getIdGrupo() != null) {

            try {

                RepositoryFactory fact = RepositoryFactoryHome.getFactory();
                DynamicGroupData dynGrp = fact.getDynamicByGroupID(getIdGrupo().toString());

                if (getGroupDynamic().equals("S")) {

                    // A new record is created with the parent id, or null when there is no parent;
                    // the update below then runs in both cases, so an existing record also gets
                    // the new parent and dates.
                    if (dynGrp == null) {
                        dynGrp = fact.newDynamicGroup(getIdGrupo().toString(), (getIdGrupoPai() != null) ? getIdGrupoPai().toString() : null);
                    }
                    fact.updateDynamicGroup(getIdGrupo().toString(), (getIdGrupoPai() != null) ? getIdGrupoPai().toString() : null,
                                        getStartDate(),  getEndDate());

                } else if (dynGrp != null) {

                    // Unflagging removes the group definitions and then the dynamic record; a
                    // group that has no record and stays unflagged is left unchanged.
                    fact.deleteGroupDefinitions(getIdGrupo().toString());
                    fact.removeDynamicGroup(getIdGrupo().toString());
                }
                result = true;
            } catch (SQLException e) {
            	e.printStackTrace();
                // Traces the cause's message when there is a cause, otherwise the exception's own
                // message, and the save is reported as failed.
                getContext().getDIFTrace().doTrace("...." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
                result = false;
            }

        }

        return result;
    }

    protected void getGroupsToXML( Document dom, Element root  ) {

        try {

            DynamicGroupData dynGrp = null;

            // A saved group is judged by its stored record. A group without an id is judged by the
            // request flag, and an empty DynamicGroupData serves only as a non-null marker.
            if (getIdGrupo() != null) {
                dynGrp = RepositoryFactoryHome.getFactory().getDynamicByGroupID(getIdGrupo().toString());
            } else {
                if (getGroupDynamic().equals("S")) {
                    dynGrp = new DynamicGroupData();
                }
            }

            if (dynGrp != null) {
                DIFBOCommonTasks.getBaseGroups(dom, root, "Groups");
            } else {
                super.getGroupsToXML(dom, root);
            }

        } catch (Exception e) {
            // Any failure, including the lookup, leaves the document without either group list.
            e.printStackTrace();
        }


    }

    @Override
    protected void getGroupData(Document dom, Element root) {
        super.getGroupData(dom, root);
        // The dynamic-group element is added after the inherited group data.
        addGroupDynamicXML(dom, root);
    }

    private void addGroupDynamicXML(Document dom, Element root) {

        try {

            Element rootElement = dom.createElement("DynamicGroups");
            root.appendChild(rootElement);

            DynamicGroupData dynGrp = null;

            if (getIdGrupo() != null) {
                dynGrp = RepositoryFactoryHome.getFactory().getDynamicByGroupID(getIdGrupo().toString());
            } else {
                if (getGroupDynamic().equals("S")) {
                    dynGrp = new DynamicGroupData();
                }
            }

            Element elementLine = dom.createElement("L");
            rootElement.appendChild(elementLine);

            // The dates come from the stored record, reformatted by formatDate; without a record
            // both are empty strings.
            elementLine.setAttribute("GroupDynamic",  dynGrp != null ? "S" : "N");
            elementLine.setAttribute("startDate",  dynGrp != null ? formatDate(dynGrp.getStartDate()) : "");
            elementLine.setAttribute("endDate",  dynGrp != null ? formatDate(dynGrp.getEndDate()) : "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rewrites a yyyy-MM-dd string as dd-MM-yyyy; null and the empty string are returned as given,
     * and an unparsable value surfaces as the thrown exception.
     */
    protected String formatDate(String date) throws Exception {

        if (date != null && !date.equals("")) {

            Date dataVal = DateConverter.stringToDate(date, "yyyy-MM-dd");
            return  DateConverter.dateToString(dataVal, "dd-MM-yyyy");
        }
        return date;

    }

    protected void addError( Document dom, Element root  ) {

        Element errorElem = dom.createElement("Error");
        root.appendChild(errorElem);

        Element list = dom.createElement("L");
        errorElem.appendChild(list);

        // A null, zero or negative id marks the error as happening during creation; any positive
        // id means an update.
        if (getIdGrupo() != null && getIdGrupo().shortValue() > 0) {
            list.setAttribute("type", "update");
        } else {
            list.setAttribute("type", "create");
        }

    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGroupDynamic() {
        return groupDynamic;
    }

    public void setGroupDynamic(String groupDynamic) {
        this.groupDynamic = groupDynamic;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
