package pt.bratevex.cgd;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The CGD IES integration's settings, one instance read from IConfigurations on first use: whether
 * the integration is active, the IES and member category sent for each student, the production
 * mode, and the mappings of SIGES codes to CGD codes, each as "siges=cgd,siges=cgd". Active and
 * production mode are false until set.
 */
public class CGDISConfigurations {

	private static CGDISConfigurations instance;

	private Boolean active = false;

	private String ies;

	private String mappingAcademicDegrees;

	private String mappingIdentificationCardTypes;

	private String mappingInstitutions;

	private String mappingMaritalStatuses;

	private String memberCategoryCode;

	private Boolean productionMode = false;

	public static synchronized CGDISConfigurations getInstance() {
		if (instance == null)
			instance = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)
					.readConfiguration(new CGDISConfigurations());
		return instance;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public String getIes() {
		return ies;
	}

	public void setIes(String ies) {
		this.ies = ies;
	}

	public String getMappingAcademicDegrees() {
		return mappingAcademicDegrees;
	}

	public void setMappingAcademicDegrees(String mappingAcademicDegrees) {
		this.mappingAcademicDegrees = mappingAcademicDegrees;
	}

	public String getMappingIdentificationCardTypes() {
		return mappingIdentificationCardTypes;
	}

	public void setMappingIdentificationCardTypes(String mappingIdentificationCardTypes) {
		this.mappingIdentificationCardTypes = mappingIdentificationCardTypes;
	}

	public String getMappingInstitutions() {
		return mappingInstitutions;
	}

	public void setMappingInstitutions(String mappingInstitutions) {
		this.mappingInstitutions = mappingInstitutions;
	}

	public String getMappingMaritalStatuses() {
		return mappingMaritalStatuses;
	}

	public void setMappingMaritalStatuses(String mappingMaritalStatuses) {
		this.mappingMaritalStatuses = mappingMaritalStatuses;
	}

	public String getMemberCategoryCode() {
		return memberCategoryCode;
	}

	public void setMemberCategoryCode(String memberCategoryCode) {
		this.memberCategoryCode = memberCategoryCode;
	}

	public Boolean getProductionMode() {
		return productionMode;
	}

	public void setProductionMode(Boolean productionMode) {
		this.productionMode = productionMode;
	}
}
