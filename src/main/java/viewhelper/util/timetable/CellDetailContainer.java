/*
 * Builds the markup and browser script for a timetable cell-detail popup. getHTML fills the three
 * placeholders in a fixed template with the constructor's title, print label and close label.
 * getScripts returns unchanging JavaScript that fills, shows, hides and prints that popup. The
 * page needs both outputs.
 */
package viewhelper.util.timetable;

import util.StringUtil;

public class CellDetailContainer {

    /**
     * The three hidden pattern divs keep their ${label}, ${link} and ${value} placeholders,
     * because those are not among the patterns handed to the replacement.
     */
    private final static String CELL_DETAIL_CONTAINER_HTML = ""+
    "<div id=\"zoom\" class=\"printhide\">"+
    "  <table cellpadding=\"0\" cellspacing=\"0\" width=\"400\">"+
    "      <tr> <th scope=\"col\" width=\"150\">${TITLE_CELL_DETAIL_CONTAINER}</th>"+
    "          <th scope=\"col\">"+
    "          <div id=\"zoomheader\">"+
    "              <ol id=\"navzoom\"><li><a class=\"submit\" href=\"javascript:printZoom()\">${PRINT_MSG}</a></li><li><a class=\"submit\" href=\"javascript:hideDetail()\">${CLOSE_MSG}</a></li>"+
    "              </ol>"+
    "          </div>"+
    "          </th>"+
    "      </tr>"+
    "      <tr>"+
    "      <td colspan=\"2\">"+
    "      <div id=\"zoomcontent\"></div>"+
    "      </td>"+
    "      </tr>"+
    "  </table>"+
    " </div>" +
    "<div style=\"display:none\" id=\"cellDetailValueLinkPattern\"><label>${label}:</label><p><a href=\"${link}\">${value}</a></p></div>" +
    "<div style=\"display:none\" id=\"cellDetailSimpleLinkPattern\"><li><a class=\"submit\" href=\"${link}\">${label}</a></li></div>" +
    "<div style=\"display:none\" id=\"cellDetailValuePattern\"><label>${label}:</label><p>${value}</p><br /></div>";

    /**
     * showDetail runs container.applyCellDetails before reading the zoom div's innerHTML, so the
     * dialog copies the filled content. printZoom hides the timetable and shows the zoom div only
     * while window.print runs, then swaps both classes back.
     */
    private final static String CELL_DETAIL_CONTAINER_SCRIPT = 
        " function showDetail( id){ container.applyCellDetails( id);"+
                " Ext.Msg.show({ width:450,title:'Detalhe do Hor\uFFFDrio'," +
                " msg: document.getElementById('zoom').innerHTML," +
                " buttons: Ext.Msg.OK, animEl: 'elId'});}"+
        " function hideDetail(){ document.getElementById('zoom').style.visibility='hidden'; } "+    
        " function printZoom(){ document.getElementById('printhorario').className='printhide'; "+
        "document.getElementById('zoom').className=''; "+ 
        "  window.print();"+
        "document.getElementById('printhorario').className=''; "+
        "document.getElementById('zoom').className='printhide';"+
        " }"; 
    
    
    private String closeMsg = null;
    /**
     * These are escaped for a regular expression. Their order must match the values array built in
     * getHTML.
     */
    private final String [] patterns = {
            "\\$\\{TITLE_CELL_DETAIL_CONTAINER\\}",
            "\\$\\{PRINT_MSG\\}",
            "\\$\\{CLOSE_MSG\\}"
    };
    private String printMsg = null;
    private String title = null;
    
    public CellDetailContainer(String _title, 
            String _printMsg, 
            String _closeMsg) {
        super();
        this.title = _title;
        this.printMsg = _printMsg;
        this.closeMsg = _closeMsg;
    }
    
    public String getHTML(){
        // Keep this order in step with patterns: title, then print, then close.
        String [] values = { title, printMsg, closeMsg };
        return StringUtil.replace(CELL_DETAIL_CONTAINER_HTML, patterns, values);
    }
    
    public String getScripts(){
        return CELL_DETAIL_CONTAINER_SCRIPT;
    }
}
