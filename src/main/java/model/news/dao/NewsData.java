/*
 * Carries one news item as read by NewsPostgresqlHome.findNews. The same class also serves as that
 * method's filter, and reset lets one object be reused.
 */
package model.news.dao;

/**
 * A news item (sigesnet.news), and the filter of a news list: institution, importance, language,
 * category, headline ("S": headlines only), the groups allowed (authGroupID: group ids, comma
 * separated) and the day (startDate, expireDate: dd-MM-yyyy) the news must have started by and not
 * yet expired on. A null filter value does not filter.
 */
public class NewsData {

	private String newsID = null;
	private String title = null;
	private String description = null;
	private String body = null;
	private String url = null;
	private String newsHasImage = null;
	/**
	 * findNews selects only the id, title, description, body, url and image flag, so on its rows
	 * this field and all the fields below it stay null.
	 */
	private String institutionID = null;
	private String importanceID = null;
	private String languageID = null;
	private String categoryID = null;
	private String headline = null;
	/**
	 * As a filter, this becomes string_to_array(?, ',') cast to integer[], so "3,7" matches news
	 * of group 3 or group 7. It must not be null, because findNews puts it in List.of, which
	 * rejects nulls.
	 */
	private String authGroupID = null;
	/**
	 * Both dates go through to_date with DD-MM-YYYY and, like the groups, must be set for
	 * findNews. A news item qualifies when its own start is on or before startDate and its expiry
	 * is on or after expireDate.
	 */
	private String startDate = null;
	private String expireDate = null;

	/** Clears every value. */
	public void reset() {
		// After reset the groups and dates are null again, so they must be set before the object
		// goes to findNews.
		newsID = null;
		title = null;
		description = null;
		body = null;
		url = null;
		newsHasImage = null;
		institutionID = null;
		importanceID = null;
		languageID = null;
		categoryID = null;
		headline = null;
		authGroupID = null;
		startDate = null;
		expireDate = null;
	}

	public String getNewsID() {
		return newsID;
	}

	public void setNewsID(String newsID) {
		this.newsID = newsID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNewsHasImage() {
		return newsHasImage;
	}

	public void setNewsHasImage(String newsHasImage) {
		this.newsHasImage = newsHasImage;
	}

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

	public String getAuthGroupID() {
		return authGroupID;
	}

	public void setAuthGroupID(String authGroupID) {
		this.authGroupID = authGroupID;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
}
