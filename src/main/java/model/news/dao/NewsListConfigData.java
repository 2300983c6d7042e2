/*
 * Holds one row of sigesnet.newsListConfig, as filled by NewsPostgresqlHome.findNewsListConfig
 * through DaoHome's String setters.
 */
package model.news.dao;

/**
 * A news list configuration (sigesnet.newsListConfig): which news a list shows (institution,
 * importance, language, category; headline "S": headlines only) and how many.
 */
public class NewsListConfigData {

	/**
	 * Every value is text whatever its column type, because DaoHome fills only String setters, and
	 * a NULL column becomes "" rather than null.
	 */
	private String institutionID = null;
	private String importanceID = null;
	private String languageID = null;
	private String categoryID = null;
	private String headline = null;
	/**
	 * Kept as text: a caller that needs a count must parse it, and "" here means the column was
	 * NULL.
	 */
	private String newsLimit = null;

	public String getInstitutionID() {
		return institutionID;
	}

	public void setInstitutionID(String institutionID) {
		this.institutionID = institutionID;
	}

	public String getImportanceID() {
		return importanceID;
	}

	public void setImportanceID(String importanceID) {
		this.importanceID = importanceID;
	}

	public String getLanguageID() {
		return languageID;
	}

	public void setLanguageID(String languageID) {
		this.languageID = languageID;
	}

	public String getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getNewsLimit() {
		return newsLimit;
	}

	public void setNewsLimit(String newsLimit) {
		this.newsLimit = newsLimit;
	}
}
