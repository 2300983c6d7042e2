package model.sigesadmin.dao;

/**
 * An item a profile's group definitions may use (sigesnet.itensGroupDefinition), with its
 * description message.
 */
public class ItensGroupDefinitionData {

	private String providerID = null;
	private String descriptionMessageID = null;
	private String descriptionMessage = null;

	public String getProviderID() {
		return providerID;
	}

	public String getDescriptionMessageID() {
		return descriptionMessageID;
	}

	public void setDescriptionMessage(String descriptionMessage) {
		this.descriptionMessage = descriptionMessage;
	}
}
