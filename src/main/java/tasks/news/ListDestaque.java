/*
 * Builds a list of news highlights as "L" elements under a new "DestaqueData" element in the
 * context's XML document. init reads request attributes into the instance fields: the list
 * configuration codes, the text length limit and a fallback result count. run then calls
 * performListOperation, which asks fillNewsFilter for a filter, loads news from the repository in
 * getOrderBy order (or fake items in preview mode) and writes up to maxResult lines. init must
 * therefore run before run. fillNewsFilter may also replace maxResult with the configuration's
 * news limit before the loop reads it.
 */
package tasks.news;

import java.util.ArrayList;
import java.util.Date;

import model.news.dao.NewsData;
import model.news.dao.NewsListConfigData;
import model.news.dao.RepositoryFactory;
import model.news.dao.RepositoryFactoryHome;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import tasks.DIFRequest;
import tasks.DIFTrace;
import tasks.DIFUser;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

public class ListDestaque extends CommonTasksNews
	{	
		
		/**
		 * Caps how many "L" elements are written. On the listAllNews path init never sets it, so
		 * it stays 0 and nothing is listed unless the configuration supplies a limit.
		 */
		private int maxResult 							= 0;		
		private String tipoCfgDest						= "";
		private String tipoCfgNot				= "";
		private String tipoCfgNotDest				= "";
		private String preview						= "";
		/**
		 * Both group ids keep "16" unless init finds a user with a non-null, non-zero id; they
		 * feed the group filter built in fillNewsFilter.
		 */
		private String difGroupUserCurrent				= "16";
		private String difGroupParentID					= "16";
		private int limiteCharacters					= 0;		
	
		/**
		 * Text length limits applied by formatTextLimite: 100 characters for the full news list,
		 * 200 for the highlights list.
		 */
		private static int LIMITE_NEWS_RIGHT			= 100;
		private static int LIMITE_NEWS_DESTAQUES		= 200;
	
	
	
	
		/*-----------------------------------------------
		 * 	Métodos.
		 -----------------------------------------------*/
	
		public boolean init() 
		{
			DIFTrace objTrace = getContext().getDIFTrace();
			DIFRequest request= getContext().getDIFRequest();
			DIFUser objUser   = getContext().getDIFUser();	
			
			try 
			{
				String listAllNews =  request.getStringAttribute("listAllNews");
				
				setPreview(request.getStringAttribute("preview"));
				
				// Only an identified user (non-null, non-zero id) replaces the default group ids;
				// a null group id still falls back to "16".
				if(objUser != null && objUser.getId() != null && objUser.getId().intValue() != 0)
				{
					//Obter o ID do Grupo a que pertence o User actual. 
					setDifGroupUserCurrent(objUser.getGroupId() != null ? objUser.getGroupId().toString() : "16");		
					//Obtem o pai de todos os grupos.
					setDifGroupParentID(""+ getParentGroup(objUser));
				}
			
				// The match is case-insensitive, so "TRUE" also selects the full list; any other
				// value, or a missing one, takes the highlights branch.
				if(listAllNews != null && listAllNews.equalsIgnoreCase("true"))
				{	
					// Restringir o numero de caracteres a listar
					setLimiteCharacters(LIMITE_NEWS_RIGHT);
					
					//indicar o codigo da configuração a user, 
					if(objUser == null || objUser.getId() == null || objUser.getId().intValue() == 0)
					{
						setTipoCfgDest((String) request.getAttribute("CFGDEST"));
						setTipoCfgNotDest((String)request.getAttribute("CFGNEWSDEST"));
					}
					
					// list All News
					setTipoCfgNot((String) request.getAttribute("CFGNEWS"));
				}
				else
				{
					
					// CFGNEWSDEST and the 200-character limit are set before the parse, so they
					// survive when it fails. A missing or non-numeric MAXRES makes parseInt throw,
					// and maxResult falls back to 4.
					try
					{
						
						setTipoCfgNotDest((String)request.getAttribute("CFGNEWSDEST"));
						// Restringir o numero de caracteres a listar
						setLimiteCharacters(LIMITE_NEWS_DESTAQUES);
						
						//n.º de resultados
						setMaxResult(Integer.parseInt((String) request.getAttribute("MAXRES")));	
					
					}
					catch(Exception e)
					{
						
						setMaxResult(4);
						
					}
				}	
				
				return true;
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				// Logs the cause's message when there is one, otherwise the exception's own
				// message; init then reports failure by returning false.
				objTrace.doTrace("...."+ (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 0);
				return false;
			}	
		}
	
		
		/**
		 * 		Metodo principal..
		 */
		public boolean run() 
		{
			Document dom = getContext().getXMLDocument();
			DIFTrace objTrace = getContext().getDIFTrace();
	
			try 
			{			  
			  	Element root  		= dom.getDocumentElement();
			  	RepositoryFactory fact	= RepositoryFactoryHome.getFactory();
				
				// criar a resposta
				performListOperation(dom, root, fact);
					
				return true;	
			} 
			catch (Exception e) 
			{				
				e.printStackTrace();
				objTrace.doTrace("...."+ (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
				return false;
			}
		}
		
		
		/**
		 *		Listar destaques.
		 */
		private void performListOperation(Document dom, Element root, RepositoryFactory fact)
			throws Exception
		{
			
			Element rootElement = dom.createElement("DestaqueData");
			
			root.appendChild(rootElement);

			// True when CFGNEWS held a non-empty code; fillNewsFilter then loads that
			// configuration instead of CFGNEWSDEST.
			boolean configNot		= getTipoCfgNot() != null && !getTipoCfgNot().equals("");
			
			NewsData newsData = fillNewsFilter(fact, configNot);
			ArrayList<NewsData> newsList = null;
			
			int max = getMaxResult();
			
			// The comparison is case-sensitive here, unlike the listAllNews check in init.
			if( (getPreview() != null) && (getPreview().equals("true")) ) {
				// Preview, ou renderizado no editor, nao deve carregar os itens
				// da lista da base de dados, a lista deve apenas mostrar a forma
				if(max > 4) {
					max = 3;
				}
				newsList = getNewsListToPreview(max);
			
			} else { // "terra real"
			
				newsList = fact.getNews(newsData, getOrderBy());
			}
						
			Element elementLine = null;
			
	
			// Stops at the smaller of list size and max: 7 news with max 4 gives 4 lines, and 2
			// news with max 4 gives 2.
			for( int i = 0; (i<newsList.size() && i<max) ;i++ ) {
				
				elementLine = dom.createElement("L");
				rootElement.appendChild(elementLine);

				newsData = newsList.get(i);
				
				elementLine.setAttribute("newsID", newsData.getNewsID());
				elementLine.setAttribute("title", formatTextLimite(newsData.getTitle()));
				elementLine.setAttribute("description",formatTextLimite(newsData.getDescription()));
				elementLine.setAttribute("body", formatTextLimite(newsData.getBody()));
				elementLine.setAttribute("link", newsData.getUrl());
				
				String hasImage = null;
				
				// Only a value equal to "true", ignoring case, yields "S"; null or any other text
				// yields "N".
				if(newsData.getNewsHasImage() == null) {
					hasImage = "N";
				} else if( newsData.getNewsHasImage().equalsIgnoreCase("true") 
						|| newsData.getNewsHasImage().equalsIgnoreCase("true") ) {
					hasImage = "S";
				} else {
					hasImage = "N";
				}
				
				elementLine.setAttribute("hasImage", hasImage);
				
			}
			
		}
		
		
		/**
		 * Cuts text longer than the limit and appends two spaces and "...". With limit 100, a
		 * 150-character title becomes its first 100 characters plus "  ...". Text of exactly 100
		 * characters, and null, are returned unchanged.
		 */
		private String formatTextLimite(String text)
		{
			String formattedText = text; 
			
			if (formattedText !=null && formattedText.length() > getLimiteCharacters())
			{
				formattedText = formattedText.substring(0, getLimiteCharacters())+"  ...";
			}	
			return formattedText;
		}
		
		/**
		 * Adds the same NewsData object maxNews times, so every preview line has id "-1",
		 * identical text, an image flag and no URL.
		 */
		private ArrayList<NewsData> getNewsListToPreview(int maxNews) {
			
			ArrayList<NewsData> list = new ArrayList<NewsData>();
			NewsData news = new NewsData();
			news.setNewsID("-1");
			news.setDescription("Layout Test Description");
			news.setTitle("Layout Test Title");
			news.setBody("Layout Test Body.Layout Test Body.Layout Test Body.Layout Test Body.  ");
			news.setNewsHasImage("true");
			

			for(int i=0; i<maxNews; i++) {
				list.add(news);
			}
			
			return list;
		}
		
		
	/*------------------------------------------------------------------------------*
	 * 			ORDENACAO DOS DESTAQUES
	 *------------------------------------------------------------------------------*/			
		private OrderByClause getOrderBy() {
				 
				// Orders by newest start date first; ties go to the entry expiring soonest.
				OrderByClause disOrderBy  = RepositoryFactoryHome.getFactory().getNewOrderByClause(2);
			
				disOrderBy.addProperty("StartDate", "DESC");
				disOrderBy.addProperty("ExpireDate","ASC");
			
				return disOrderBy;
				
		
		}	
						
		/*------------------------------------------------------------------------------*
		 * 			FILTROS SOBRE OS DESTAQUES
		 *------------------------------------------------------------------------------*/			
		private NewsData fillNewsFilter(RepositoryFactory fact, boolean configNot)
		throws Exception {
		
			NewsData newsData 				= new NewsData();
			// An empty filter that later steps fill field by field.
			newsData.reset();
					
			NewsListConfigData newsConf 	= null;
			
			if(configNot) {
				// Integer.valueOf throws on a null or non-numeric code; the exception reaches run,
				// which then returns false.
				newsConf = fact.getNewsListConfig(Integer.valueOf(getTipoCfgNot()));
			}
			else{
				newsConf = fact.getNewsListConfig(Integer.valueOf(getTipoCfgNotDest()));
			}
			
			// When no configuration is found, only the group and date filters are applied and
			// maxResult keeps the value init gave it.
			if (newsConf != null) {
			
				newsData.setInstitutionID(newsConf.getInstitutionID());
				newsData.setImportanceID(newsConf.getImportanceID());
				newsData.setLanguageID(newsConf.getLanguageID());
				newsData.setCategoryID(newsConf.getCategoryID());
				// The headline filter is only set for "S"; any other value leaves it null.
				newsData.setHeadline(newsConf.getHeadline() != null && newsConf.getHeadline().equals("S") ? "S" : null);
				
				//N.º de noticias definido na configuração
				setMaxResult( Integer.parseInt(newsConf.getNewsLimit()) );
			}
	
			// The group filter is derived from both the parent group and the current user's group
			// ids.
			newsData.setAuthGroupID(getAllGroupsQueryStr(getDifGroupParentID(), getDifGroupUserCurrent()) );
			
			// Start and expire filters both carry the current date formatted as dd-MM-yyyy.
			newsData.setStartDate(DateConverter.dateToString(new Date(),"dd-MM-yyyy"));
			newsData.setExpireDate(DateConverter.dateToString(new Date(),"dd-MM-yyyy"));
			
			return newsData;
	}

	//----------------------------------------------------------------------------------------
	//								Getters / Setters.
	//----------------------------------------------------------------------------------------
	/**
	 * @return maxResult
	 */
	public int getMaxResult() {
		return maxResult;
	}


	/**
	 * @param maxResult atribuito a maxResult
	 */
	public void setMaxResult(int maxResult) {
		// Called from init and from fillNewsFilter; the value set last is the one
		// performListOperation uses.
		this.maxResult = maxResult;
	}


	/**
	 * @return tipoCfgDest
	 */
	public String getTipoCfgDest() {
		return tipoCfgDest;
	}


	/**
	 * @param tipoCfgDest atribuito a tipoCfgDest
	 */
	public void setTipoCfgDest(String tipoCfgDest) {
		this.tipoCfgDest = tipoCfgDest;
	}


	/**
	 * @return tipoCfgNot
	 */
	public String getTipoCfgNot() {
		return tipoCfgNot;
	}


	/**
	 * @param tipoCfgNot atribuito a tipoCfgNot
	 */
	public void setTipoCfgNot(String tipoCfgNot) {
		this.tipoCfgNot = tipoCfgNot;
	}


	/**
	 * @return preview
	 */
	public String getPreview() {
		return preview;
	}


	/**
	 * @param preview atribuito a preview
	 */
	public void setPreview(String preview) {
		this.preview = preview;
	}


	/**
	 * @return difGroupUserCurrent
	 */
	public String getDifGroupUserCurrent() {
		return difGroupUserCurrent;
	}


	/**
	 * @param difGroupUserCurrent atribuito a difGroupUserCurrent
	 */
	public void setDifGroupUserCurrent(String difGroupUserCurrent) {
		this.difGroupUserCurrent = difGroupUserCurrent;
	}


	/**
	 * @return limiteCharacters
	 */
	public int getLimiteCharacters() {
		return limiteCharacters;
	}


	/**
	 * @param limiteCharacters atribuito a limiteCharacters
	 */
	public void setLimiteCharacters(int limiteCharacters) {
		// formatTextLimite compares against this value, so with 0 any non-empty text is reduced to
		// "  ...".
		this.limiteCharacters = limiteCharacters;
	}


	/**
	 * @return difGroupParentID
	 */
	public String getDifGroupParentID() {
		return difGroupParentID;
	}


	/**
	 * @param difGroupParentID atribuito a difGroupParentID
	 */
	public void setDifGroupParentID(String difGroupParentID) {
		this.difGroupParentID = difGroupParentID;
	}


	/**
	 * @return tipoCfgNotDest
	 */
	public String getTipoCfgNotDest() {
		return tipoCfgNotDest;
	}


	/**
	 * @param tipoCfgNotDest atribuito a tipoCfgNotDest
	 */
	public void setTipoCfgNotDest(String tipoCfgNotDest) {
		this.tipoCfgNotDest = tipoCfgNotDest;
	}
	
}
