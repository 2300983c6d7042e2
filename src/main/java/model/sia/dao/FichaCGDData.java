/*
 * Turns one student record and one course record into a flat set of string fields, exposed through
 * plain getters and setters. The seven-argument constructor copies values from AlunoData and
 * CursoData in a fixed order, reformats three dates, and resolves country names and ISO codes
 * through SIGESFactoryHome. It reads the professional situation description from the SIGES
 * instance obtained from DIFIoCRegistry. When the student's displacement code is "S" it also fills
 * a second address and may swap which address counts as the main one. Some lookup failures are
 * caught around their own step; any other exception ends the fill there and leaves the later
 * fields null.
 */
package model.sia.dao;

import java.sql.SQLException;

import model.cse.dao.AlunoData;
import model.cse.dao.CursoData;
import model.pdf.dao.PdfData;
import model.siges.dao.DistritoConcelhoFreguesiaData;
import model.siges.dao.NacionalidadesData;
import model.siges.dao.SIGESFactoryHome;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.data.cse.TableSitProf;

import util.dateutils.DateConverter;

/**
 * Both constructors leave the object usable. After the no-argument one every field is null until a
 * setter fills it; after the full one, fields it never touches stay null too.
 */
public class FichaCGDData extends PdfData {

	/**
	 * The constant names are the accepted values of the baseNrMembro constructor argument.
	 * Renaming a constant changes which input strings are recognised.
	 */
	private enum NR_MEMBRO_BASE {
		/**
		 * The test in the constructor compares against toString() of these constants, which is the
		 * exact, case-sensitive name, so "nr_bi" or "NR_BI " matches neither.
		 */
		NR_ALUNO, NR_BI
	};

	/**
	 * Filled from the anoSemestre argument, not from the course record.
	 */
	private String anoCurricular;
	private String bFiscal;
	/**
	 * This field, like the other card, banking, group, member, IES and fiscal-document fields, is
	 * never set by the constructor and only holds what a setter stored.
	 */
	private String cartaoISIC;
	private String cdBolsaEsutdo;
	private String cdCaixaDirecta;
	private String cdCartaoCUP;
	private String cdCartaoDeb;
	/**
	 * Not filled by the constructor; the "S" test on displacement reads the student record
	 * directly, so setting this field has no effect on the address logic.
	 */
	private String cdDeslocado;
	private String cdEstadoCivil;
	private String cdEstEnsino;
	private String cdEstudadanteTrabalhador;
	private String cdGrauEnsino;
	private String cdOficial;
	private String cdOpcBancaria;
	/**
	 * Stays null after construction; the fiscal country text and ISO code land in dsPaisFiscal and
	 * paisFiscalISOCode instead.
	 */
	private String cdPaisFiscal;
	private String cdSitProfissional;
	private String cdTipoId;
	private String cdTrabalhoConta;
	private String codeEstadoCivilNumber;
	private String codeGrauEnsino;
	private String concelho;
	private String concelhoMoradaSecundaria;
	private String cpPosta;
	private String cpPostaMoradaSecundaria;
	private String curso;
	private String descCpPostal;
	private String descCpPostalMoradaSecundaria;
	private String descSituacaoProfissionalAluno;
	private String distrito;
	private String distritoMoradaSecundaria;
	private String docFiscal;
	private String dsPaisFiscal;
	/**
	 * Like dtNascimento and dtValBI, this holds the date as yyyy/MM/dd after conversion from the
	 * record's dd-MM-yyyy text.
	 */
	private String dtEmi;
	/**
	 * The constructor sets this and dtInicio to the empty string, not null.
	 */
	private String dtFim;
	private String dtInicio;
	private String dtNascimento;
	private String dtValBI;
	private String email;
	private String entEmi;
	private String entidadePatronal;
	private String establEnsino;
	/**
	 * Set to the empty string by the constructor, as is iniCurso.
	 */
	private String fimCurso;
	private String freguesia;
	private String freguesiaMoradaSecundaria;
	private String group;
	private String idAluno;
	private String IES;
	private String iniCurso;
	private String localidade;
	private String localidadeMoradaSecundaria;
	private String memberCategory;
	private String memberNumber;
	/**
	 * Starts as the student's main address, but is replaced by the holiday address when the
	 * student is displaced and the mail preference is not "P".
	 */
	private String morada;
	/**
	 * Null unless the displacement code is "S"; then it holds whichever of the two addresses did
	 * not become the main one.
	 */
	private String moradaMoradaSecundaria;
	private String nacionalidade;
	private String nacionalidadeISOCode;
	private String natConcelho;
	private String natFreguesia;
	private String naturalidadeDistrito;
	private String naturalidadePais;
	private String nmMae;
	private String nmPai;
	/**
	 * Set from the same getter as nomeIntAluno, so both names are equal after construction.
	 */
	private String nomeAluno;
	private String nomeCartaoISIC;
	private String nomeIntAluno;
	private String nrAluno;
	private String nrBI;
	private String nrContrib;
	/**
	 * The empty string, not null, when baseNrMembro matches neither enum constant, as long as the
	 * constructor reaches that step.
	 */
	private String nrMembro;
	private String paisFiscalISOCode;
	/**
	 * "PT" for any birthplace code below 500000; otherwise the ISO code from the country lookup,
	 * or null when that lookup fails.
	 */
	private String paisISOCode;
	private String paisMoradaSecundaria;
	private String paisMoradaSecundariaISO;
	/**
	 * Follows whichever address ends up in morada, so it can hold the holiday country.
	 */
	private String paisResidencia;
	private String paisResidenciaISO;
	private String profissao;
	private String sexo;
	private String subCpPostal;
	private String subCpPostalMoradaSecundaria;
	private String telefone;
	private String telemovel;
	private String trabalhoContaDesc;

	/**
	 * Leaves every field null; callers fill the record through the setters.
	 */
	public FichaCGDData() {}

	/**
	 * Fills the fields from dadosAluno and curso; a null dadosAluno ends the fill before any field
	 * is set, and a null curso ends it before the course and address fields.
	 */
	public FichaCGDData(AlunoData dadosAluno, CursoData curso, String nomeInstituicao,
			String oficialInstituicao, String baseNrMembro, String grau, String anoSemestre) {

		// Only exceptions not caught by the inner handlers reach the catch at the end, so the
		// object is still built but every field after the failing step stays null.
		try {

			// Taken first because the professional situation lookup further down needs it; if this
			// fails, no field is set at all.
			ISIGESInstance sigesInstance = DIFIoCRegistry.getRegistry()
					.getImplementation(ISIGESInstanceInitializer.class).getSIGESInstance(null);

			// dadosAluno:
			this.setNomeIntAluno(dadosAluno.getNmAlunoInt());
			this.setEmail(dadosAluno.getDsEmail());
			this.setNomeAluno(dadosAluno.getNmAlunoInt());
			this.setAnoCurricular(anoSemestre);
			this.setSexo(dadosAluno.getCdSexo());
			// Reorders the date text, for example "05-03-2001" becomes "2001/03/05"; the same
			// variable is reused for the two identity-card dates below.
			String formatedDate = DateConverter.changesStringFormat(dadosAluno.getDtNascimento(),
					"dd-MM-yyyy", "yyyy/MM/dd");
			this.setDtNascimento(formatedDate);
			this.setNrContrib(dadosAluno.getNrContrib());
			this.setBFiscal(dadosAluno.getCdBfiscal());
			this.setCdEstadoCivil(dadosAluno.getCdCivilForm());
			this.setCodeEstadoCivilNumber(dadosAluno.getCdCivil());
			this.setNrBI(dadosAluno.getNrBi());
			formatedDate = DateConverter.changesStringFormat(dadosAluno.getDtEmissaoBi(), "dd-MM-yyyy",
					"yyyy/MM/dd");
			this.setDtEmi(formatedDate);
			this.setEntEmi(dadosAluno.getCdArqBiForm());
			formatedDate = DateConverter.changesStringFormat(dadosAluno.getDtValidadeBi(), "dd-MM-yyyy",
					"yyyy/MM/dd");
			this.setDtValBI(formatedDate);
			this.setCdTipoId(dadosAluno.getCdTipoId());
			this.setNmPai(dadosAluno.getNmPai());
			this.setNmMae(dadosAluno.getNmMae());
			this.setIdAluno(dadosAluno.getIdAluno());

			// Codes below 500000 mean Portugal without any lookup: "110603" gives "PORTUGAL" and
			// "PT", while "500123" goes to the lookup below. A non-numeric code throws here,
			// outside the inner try, and ends the whole fill.
			if (dadosAluno.getCdNatural() != null
					&& Integer.parseInt(dadosAluno.getCdNatural()) < 500000) {
				this.setNaturalidadePais("PORTUGAL");
				this.setPaisISOCode("PT");

			} else if (dadosAluno.getCdNatural() != null) {

				// Any failure in this lookup is swallowed and leaves naturalidadePais and
				// paisISOCode null; a null result does the same.
				try {
					DistritoConcelhoFreguesiaData distritoFreguesia = SIGESFactoryHome.getFactory()
							.getPaisByCdNatural(Integer.valueOf(dadosAluno.getCdNatural()));
					if (distritoFreguesia != null) {
						this.setNaturalidadePais(distritoFreguesia.getDsNatural());
						this.setPaisISOCode(distritoFreguesia.getISO());
					}
				} catch (Exception e) {
				}
			}

			// Integer.valueOf on a null or non-numeric code throws NumberFormatException, ignored
			// here; a SQLException is printed. Both leave nacionalidadeISOCode null and the fill
			// goes on.
			try {
				this.setNacionalidadeISOCode(SIGESFactoryHome.getFactory()
						.getNacionalidadeById(Integer.valueOf(dadosAluno.getCdNaciona())).getISO());
			} catch (NumberFormatException e) {
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Copied as ready-made descriptions, with no lookup.
			this.setNaturalidadeDistrito(dadosAluno.getDescDistritoNat());
			this.setNatFreguesia(dadosAluno.getDescFreguesiaNat());
			this.setNatConcelho(dadosAluno.getDescConcelhoNat());
			this.setNacionalidade(dadosAluno.getCdNacionaForm());
			this.setTelefone(dadosAluno.getNrTelefone());
			this.setTelemovel(dadosAluno.getNrTelemovel());

			// An empty code skips this branch and reaches the lookup, where parsing "" throws
			// inside the inner try and sets nothing. A non-empty, non-numeric code throws here and
			// ends the fill.
			if (StringUtils.isNotEmpty(dadosAluno.getCdPaisFiscal())
					&& Integer.parseInt(dadosAluno.getCdPaisFiscal()) < 500000) {
				this.setDsPaisFiscal("PORTUGAL");
				this.setPaisFiscalISOCode("PT");

			} else if (dadosAluno.getCdPaisFiscal() != null) {

				// A null result or a null description leaves both fiscal fields null; any
				// exception is swallowed.
				try {
					NacionalidadesData paisFiscalData = SIGESFactoryHome.getFactory()
							.getNacionalidadeById(Integer.parseInt(dadosAluno.getCdPaisFiscal()));
					String paisFiscal = paisFiscalData.getDsPais();
					if (paisFiscal != null) {
						this.setDsPaisFiscal(paisFiscal);
						this.setPaisFiscalISOCode(paisFiscalData.getISO());
					}
				} catch (Exception e) {

				}
			}
			// The raw code is the key into the table's data set; a code with no row leaves the
			// description null.
			if (StringUtils.isNotEmpty(dadosAluno.getCdSitProfAlun())) {
				TableSitProf situacaoProfissional = sigesInstance.getCSE().getTableSitProfDataSet()
						.get(dadosAluno.getCdSitProfAlun());
				if (situacaoProfissional != null) {
					this.setDescSituacaoProfissionalAluno(situacaoProfissional.getDescSitProf());
				}
			}

			// dadosCurso.
			this.setCdGrauEnsino(curso.getCdGrau1Form());
			this.setCodeGrauEnsino(curso.getCdGrau1());
			// The main address is written first and may be overwritten in the displaced branch
			// below.
			this.setMorada(dadosAluno.getDsMorada());
			// Localidade and descCpPostal both take the formatted postal code.
			this.setLocalidade(dadosAluno.getCdPostalForm());
			this.setCpPosta(dadosAluno.getCdPostal());
			this.setSubCpPostal(dadosAluno.getCdSubPos());
			this.setDescCpPostal(dadosAluno.getCdPostalForm());
			this.setDistrito(dadosAluno.getDescDistrito());
			this.setFreguesia(dadosAluno.getDescFreguesia());
			this.setConcelho(dadosAluno.getDescConcelho());

			// A missing or non-numeric getCdPaisMorada(), or a code with no row, leaves the
			// residence country fields null; the fields after them are still filled.
			NacionalidadesData paisMoradaPrincipal = pais(dadosAluno.getCdPaisMorada());

			// pais never returns null, so these calls need no null check; a SQLException from the
			// lookup ends the fill instead.
			this.setPaisResidencia(paisMoradaPrincipal.getDsNacionalidade());
			this.setPaisResidenciaISO(paisMoradaPrincipal.getISO());

			// Only the exact value "S" fills the secondary address fields; for any other value,
			// null included, they stay null.
			if ("S".equals(dadosAluno.getCdDeslocado())) {

				// definir os campos para a morada alternativa.

				NacionalidadesData paisMoradaSecundaria = pais(dadosAluno.getCdPaisMorFer());

				// Any value but "P", null included, makes the holiday address the main one and
				// moves the principal address to the secondary fields. With "P" the principal
				// stays main and the holiday address becomes secondary.
				if (!"P".equals(dadosAluno.getMoradaCorreio())) {
					// morada de ferias principal

					this.setMorada(dadosAluno.getDsMoradaFr());
					this.setLocalidade(dadosAluno.getCdPostalFrForm());
					this.setCpPosta(dadosAluno.getCdPostFr());
					this.setSubCpPostal(dadosAluno.getCdSubPosFr());
					this.setDescCpPostal(dadosAluno.getCdPostalFrForm());
					this.setDistrito(dadosAluno.getDescDistritoFerias());
					this.setFreguesia(dadosAluno.getDescFreguesiaFerias());
					this.setConcelho(dadosAluno.getDescConcelhoFerias());
					// The residence country moves together with the address, so it stays
					// consistent with morada.
					this.setPaisResidencia(paisMoradaSecundaria.getDsNacionalidade());
					this.setPaisResidenciaISO(paisMoradaSecundaria.getISO());

					// morada principal sera' a secundaria
					this.setMoradaMoradaSecundaria(dadosAluno.getDsMorada());
					this.setLocalidadeMoradaSecundaria(dadosAluno.getCdPostalForm());
					this.setCpPostaMoradaSecundaria(dadosAluno.getCdPostal());
					this.setSubCpPostalMoradaSecundaria(dadosAluno.getCdSubPos());
					this.setDescCpPostalMoradaSecundaria(dadosAluno.getCdPostalForm());
					this.setDistritoMoradaSecundaria(dadosAluno.getDescDistrito());
					this.setConcelhoMoradaSecundaria(dadosAluno.getDescConcelho());
					this.setFreguesiaMoradaSecundaria(dadosAluno.getDescFreguesia());
					// Reuses the lookup made before the branch instead of querying again.
					this.setPaisMoradaSecundaria(paisMoradaPrincipal.getDsNacionalidade());
					this.setPaisMoradaSecundariaISO(paisMoradaPrincipal.getISO());

				} else {
					// morada principal nao mudou passa' a ficar a
					// que esta' nas ferias

					this.setMoradaMoradaSecundaria(dadosAluno.getDsMoradaFr());
					// Localidade and descCpPostal of the secondary address share the formatted
					// holiday postal code, as on the main address.
					this.setLocalidadeMoradaSecundaria(dadosAluno.getCdPostalFrForm());
					this.setCpPostaMoradaSecundaria(dadosAluno.getCdPostFr());
					this.setSubCpPostalMoradaSecundaria(dadosAluno.getCdSubPosFr());
					this.setDescCpPostalMoradaSecundaria(dadosAluno.getCdPostalFrForm());
					this.setDistritoMoradaSecundaria(dadosAluno.getDescDistritoFerias());
					this.setConcelhoMoradaSecundaria(dadosAluno.getDescConcelhoFerias());
					this.setFreguesiaMoradaSecundaria(dadosAluno.getDescFreguesiaFerias());
					this.setPaisMoradaSecundaria(paisMoradaSecundaria.getDsNacionalidade());
					this.setPaisMoradaSecundariaISO(paisMoradaSecundaria.getISO());
				}

			}

			// These date fields and the course start and end fields are always empty strings once
			// the fill reaches them.
			this.setDtInicio("");
			this.setDtFim("");
			this.setCurso(curso.getNmCurso());
			this.setEstablEnsino(curso.getDsInstituic());

			// Accepts zero to nine digits: "9147" matches, while "9147A" and the ten-digit
			// "1234567890" do not. The empty match never applies because each use first checks
			// isNotEmpty.
			String onlyDigit = "^\\d{0,9}$";

			// A non-empty code is kept only if it is all digits, otherwise cdOficial stays null. A
			// null or empty code falls back to getCdCurso(), which is not checked against the
			// pattern.
			if (StringUtils.isNotEmpty(curso.getCodOficial())) {
				if (curso.getCodOficial().matches(onlyDigit)) {
					this.setCdOficial(curso.getCodOficial());
				}
			} else {
				this.setCdOficial(curso.getCdCurso());
			}

			// A null or empty code falls back to getCdInstituic(). A non-digit code leaves
			// cdEstEnsino null.
			if (StringUtils.isNotEmpty(curso.getCdEstEnsino())) {
				if (curso.getCdEstEnsino().matches(onlyDigit)) {
					this.setCdEstEnsino(curso.getCdEstEnsino());
				}
			} else {
				// The fallback value is copied without the digit check.
				this.setCdEstEnsino(curso.getCdInstituic());
			}
			// The default that stays when baseNrMembro is unrecognised.
			String nrMembro = "";
			// baseNrMembro is compared with the enum constant names, "NR_BI" or "NR_ALUNO". Any
			// other value, null included, leaves nrMembro empty.
			if (NR_MEMBRO_BASE.NR_BI.toString().equals(baseNrMembro)) {

				// A null identity-card number becomes "" rather than null.
				nrMembro = (dadosAluno.getNrBi() != null) ? dadosAluno.getNrBi() : "";
			} else if (NR_MEMBRO_BASE.NR_ALUNO.toString().equals(baseNrMembro)) {
				// String concatenation turns a null student code into the text "null" here.
				nrMembro = "" + dadosAluno.getCdAluno();
			}

			this.setNrMembro(nrMembro);
			// Stored as returned, so this can be null while nrMembro holds the text "null".
			this.setNrAluno(dadosAluno.getCdAluno());
			this.setIniCurso("");
			this.setFimCurso("");

			// Both are the display forms from the student record.
			this.setProfissao(dadosAluno.getCdProfissaoForm());
			this.setEntidadePatronal(dadosAluno.getCdEntidPatrForm());

		} catch (Exception e) {
			// The exception is printed and swallowed, so the caller receives a partly filled
			// object with no sign of the failure.
			e.printStackTrace();
		}
	}

	/** The country of an address's code; an empty one when the code is empty, not numeric or has no row. */
	private static NacionalidadesData pais(String codigo) throws SQLException {
		// isNumeric only admits digits, so "-1" or "12a" give an empty object. A digit string
		// beyond int range, such as "99999999999", passes that check and makes parseInt throw, as
		// does a SQLException from the query; both propagate to the caller.
		NacionalidadesData pais = StringUtils.isNotEmpty(codigo) && StringUtils.isNumeric(codigo)
				? SIGESFactoryHome.getFactory().getNacionalidadeById(Integer.parseInt(codigo)) : null;
		return pais != null ? pais : new NacionalidadesData();
	}

	public String getAnoCurricular() {

		return anoCurricular;
	}

	public String getBFiscal() {

		return bFiscal;
	}

	public String getCartaoISIC() {

		return cartaoISIC;
	}

	public String getCdBolsaEsutdo() {

		return cdBolsaEsutdo;
	}

	public String getCdCaixaDirecta() {

		return cdCaixaDirecta;
	}

	public String getCdCartaoCUP() {

		return cdCartaoCUP;
	}

	public String getCdCartaoDeb() {

		return cdCartaoDeb;
	}

	/**
	 * Returns only what setCdDeslocado stored; the constructor leaves it null.
	 */
	public String getCdDeslocado() {

		return cdDeslocado;
	}

	public String getCdEstadoCivil() {

		return cdEstadoCivil;
	}

	/**
	 * Null when the course code had a non-digit character, otherwise the code or the institution
	 * fallback.
	 */
	public String getCdEstEnsino() {

		return cdEstEnsino;
	}

	public String getCdEstudadanteTrabalhador() {

		return cdEstudadanteTrabalhador;
	}

	public String getCdGrauEnsino() {

		return cdGrauEnsino;
	}

	/**
	 * Null when the official course code was non-empty but not all digits.
	 */
	public String getCdOficial() {

		return cdOficial;
	}

	public String getCdOpcBancaria() {

		return cdOpcBancaria;
	}

	/**
	 * Returns only a value set by the setter; after construction it is null.
	 */
	public String getCdPaisFiscal() {

		return cdPaisFiscal;
	}

	public String getCdSitProfissional() {

		return cdSitProfissional;
	}

	public String getCdTipoId() {

		return cdTipoId;
	}

	public String getCdTrabalhoConta() {

		return cdTrabalhoConta;
	}

	public String getCodeEstadoCivilNumber() {

		return codeEstadoCivilNumber;
	}

	public String getCodeGrauEnsino() {

		return codeGrauEnsino;
	}

	public String getConcelho() {

		return concelho;
	}

	public String getConcelhoMoradaSecundaria() {

		return concelhoMoradaSecundaria;
	}

	public String getCpPosta() {

		return cpPosta;
	}

	public String getCpPostaMoradaSecundaria() {

		return cpPostaMoradaSecundaria;
	}

	public String getCurso() {

		return curso;
	}

	public String getDescCpPostal() {

		return descCpPostal;
	}

	public String getDescCpPostalMoradaSecundaria() {

		return descCpPostalMoradaSecundaria;
	}

	public String getDescSituacaoProfissionalAluno() {

		return descSituacaoProfissionalAluno;
	}

	public String getDistrito() {

		return distrito;
	}

	public String getDistritoMoradaSecundaria() {

		return distritoMoradaSecundaria;
	}

	public String getDocFiscal() {

		return docFiscal;
	}

	public String getDsPaisFiscal() {

		return dsPaisFiscal;
	}

	public String getDtEmi() {

		return dtEmi;
	}

	public String getDtFim() {

		return dtFim;
	}

	public String getDtInicio() {

		return dtInicio;
	}

	/**
	 * Returns the yyyy/MM/dd form produced in the constructor.
	 */
	public String getDtNascimento() {

		return dtNascimento;
	}

	public String getDtValBI() {

		return dtValBI;
	}

	public String getEmail() {

		return email;
	}

	public String getEntEmi() {

		return entEmi;
	}

	public String getEntidadePatronal() {

		return entidadePatronal;
	}

	public String getEstablEnsino() {

		return establEnsino;
	}

	public String getFimCurso() {

		return fimCurso;
	}

	public String getFreguesia() {

		return freguesia;
	}

	public String getFreguesiaMoradaSecundaria() {

		return freguesiaMoradaSecundaria;
	}

	public String getGroup() {

		return group;
	}

	public String getIdAluno() {

		return idAluno;
	}

	public String getIES() {

		return IES;
	}

	public String getIniCurso() {

		return iniCurso;
	}

	public String getLocalidade() {

		return localidade;
	}

	public String getLocalidadeMoradaSecundaria() {

		return localidadeMoradaSecundaria;
	}

	public String getMemberCategory() {

		return memberCategory;
	}

	public String getMemberNumber() {

		return memberNumber;
	}

	/**
	 * May be the holiday address; see moradaMoradaSecundaria for the other one.
	 */
	public String getMorada() {

		return morada;
	}

	public String getMoradaMoradaSecundaria() {

		return moradaMoradaSecundaria;
	}

	public String getNacionalidade() {

		return nacionalidade;
	}

	public String getNacionalidadeISOCode() {

		return nacionalidadeISOCode;
	}

	public String getNatConcelho() {

		return natConcelho;
	}

	public String getNatFreguesia() {

		return natFreguesia;
	}

	public String getNaturalidadeDistrito() {

		return naturalidadeDistrito;
	}

	public String getNaturalidadePais() {

		return naturalidadePais;
	}

	public String getNmMae() {

		return nmMae;
	}

	public String getNmPai() {

		return nmPai;
	}

	public String getNomeAluno() {

		return nomeAluno;
	}

	public String getNomeCartaoISIC() {

		return nomeCartaoISIC;
	}

	public String getNomeIntAluno() {

		return nomeIntAluno;
	}

	public String getNrAluno() {

		return nrAluno;
	}

	public String getNrBI() {

		return nrBI;
	}

	public String getNrContrib() {

		return nrContrib;
	}

	/**
	 * Holds the identity-card number, the student code, or "" depending on baseNrMembro.
	 */
	public String getNrMembro() {

		return nrMembro;
	}

	public String getPaisFiscalISOCode() {

		return paisFiscalISOCode;
	}

	public String getPaisISOCode() {

		return paisISOCode;
	}

	public String getPaisMoradaSecundaria() {

		return paisMoradaSecundaria;
	}

	public String getPaisMoradaSecundariaISO() {

		return paisMoradaSecundariaISO;
	}

	/**
	 * Null when the country code was empty, non-numeric or had no row.
	 */
	public String getPaisResidencia() {

		return paisResidencia;
	}

	public String getPaisResidenciaISO() {

		return paisResidenciaISO;
	}

	public String getProfissao() {

		return profissao;
	}

	public String getSexo() {

		return sexo;
	}

	public String getSubCpPostal() {

		return subCpPostal;
	}

	public String getSubCpPostalMoradaSecundaria() {

		return subCpPostalMoradaSecundaria;
	}

	public String getTelefone() {

		return telefone;
	}

	public String getTelemovel() {

		return telemovel;
	}

	public String getTrabalhoContaDesc() {

		return trabalhoContaDesc;
	}

	public void setAnoCurricular(String anoCurricular) {

		this.anoCurricular = anoCurricular;
	}

	/**
	 * The parameter is stored in bFiscal; the constructor passes the student's fiscal code here.
	 */
	public void setBFiscal(String fiscal) {

		bFiscal = fiscal;
	}

	public void setCartaoISIC(String cartaoISIC) {

		this.cartaoISIC = cartaoISIC;
	}

	public void setCdBolsaEsutdo(String cdBolsaEsutdo) {

		this.cdBolsaEsutdo = cdBolsaEsutdo;
	}

	public void setCdCaixaDirecta(String cdCaixaDirecta) {

		this.cdCaixaDirecta = cdCaixaDirecta;
	}

	public void setCdCartaoCUP(String cdCartaoCUP) {

		this.cdCartaoCUP = cdCartaoCUP;
	}

	public void setCdCartaoDeb(String cdCartaoDeb) {

		this.cdCartaoDeb = cdCartaoDeb;
	}

	public void setCdDeslocado(String cdDeslocado) {

		this.cdDeslocado = cdDeslocado;
	}

	public void setCdEstadoCivil(String cdEstadoCivil) {

		this.cdEstadoCivil = cdEstadoCivil;
	}

	public void setCdEstEnsino(String cdEstEnsino) {

		this.cdEstEnsino = cdEstEnsino;
	}

	public void setCdEstudadanteTrabalhador(String cdEstudadanteTrabalhador) {

		this.cdEstudadanteTrabalhador = cdEstudadanteTrabalhador;
	}

	public void setCdGrauEnsino(String cdGrauEnsino) {

		this.cdGrauEnsino = cdGrauEnsino;
	}

	/**
	 * Stores the value without the digit-only check the constructor applies, so a caller can set
	 * any text.
	 */
	public void setCdOficial(String cdOficial) {

		this.cdOficial = cdOficial;
	}

	public void setCdOpcBancaria(String cdOpcBancaria) {

		this.cdOpcBancaria = cdOpcBancaria;
	}

	public void setCdPaisFiscal(String cdPaisFiscal) {

		this.cdPaisFiscal = cdPaisFiscal;
	}

	public void setCdSitProfissional(String cdSitProfissional) {

		this.cdSitProfissional = cdSitProfissional;
	}

	public void setCdTipoId(String cdTipoId) {

		this.cdTipoId = cdTipoId;
	}

	public void setCdTrabalhoConta(String cdTrabalhoConta) {

		this.cdTrabalhoConta = cdTrabalhoConta;
	}

	public void setCodeEstadoCivilNumber(String codeEstadoCivilNumber) {

		this.codeEstadoCivilNumber = codeEstadoCivilNumber;
	}

	public void setCodeGrauEnsino(String codeGrauEnsino) {

		this.codeGrauEnsino = codeGrauEnsino;
	}

	public void setConcelho(String concelho) {

		this.concelho = concelho;
	}

	public void setConcelhoMoradaSecundaria(String concelhoMoradaSecundaria) {

		this.concelhoMoradaSecundaria = concelhoMoradaSecundaria;
	}

	public void setCpPosta(String cpPosta) {

		this.cpPosta = cpPosta;
	}

	public void setCpPostaMoradaSecundaria(String cpPostaMoradaSecundaria) {

		this.cpPostaMoradaSecundaria = cpPostaMoradaSecundaria;
	}

	public void setCurso(String curso) {

		this.curso = curso;
	}

	public void setDescCpPostal(String descCpPostal) {

		this.descCpPostal = descCpPostal;
	}

	public void setDescCpPostalMoradaSecundaria(String descCpPostalMoradaSecundaria) {

		this.descCpPostalMoradaSecundaria = descCpPostalMoradaSecundaria;
	}

	public void setDescSituacaoProfissionalAluno(String descSituacaoProfissionalAluno) {

		this.descSituacaoProfissionalAluno = descSituacaoProfissionalAluno;
	}

	public void setDistrito(String distrito) {

		this.distrito = distrito;
	}

	public void setDistritoMoradaSecundaria(String distritoMoradaSecundaria) {

		this.distritoMoradaSecundaria = distritoMoradaSecundaria;
	}

	public void setDocFiscal(String docFiscal) {

		this.docFiscal = docFiscal;
	}

	public void setDsPaisFiscal(String dsPaisFiscal) {

		this.dsPaisFiscal = dsPaisFiscal;
	}

	public void setDtEmi(String dtEmi) {

		this.dtEmi = dtEmi;
	}

	public void setDtFim(String dtFim) {

		this.dtFim = dtFim;
	}

	public void setDtInicio(String dtInicio) {

		this.dtInicio = dtInicio;
	}

	public void setDtNascimento(String dtNascimento) {

		this.dtNascimento = dtNascimento;
	}

	public void setDtValBI(String dtValBI) {

		this.dtValBI = dtValBI;
	}

	public void setEmail(String email) {

		this.email = email;
	}

	public void setEntEmi(String entEmi) {

		this.entEmi = entEmi;
	}

	public void setEntidadePatronal(String entidadePatronal) {

		this.entidadePatronal = entidadePatronal;
	}

	public void setEstablEnsino(String establEnsino) {

		this.establEnsino = establEnsino;
	}

	public void setFimCurso(String fimCurso) {

		this.fimCurso = fimCurso;
	}

	public void setFreguesia(String freguesia) {

		this.freguesia = freguesia;
	}

	public void setFreguesiaMoradaSecundaria(String freguesiaMoradaSecundaria) {

		this.freguesiaMoradaSecundaria = freguesiaMoradaSecundaria;
	}

	public void setGroup(String group) {

		this.group = group;
	}

	public void setIdAluno(String idAluno) {

		this.idAluno = idAluno;
	}

	/**
	 * Writes the upper-case field IES, which the constructor never fills.
	 */
	public void setIES(String iES) {

		IES = iES;
	}

	public void setIniCurso(String iniCurso) {

		this.iniCurso = iniCurso;
	}

	public void setLocalidade(String localidade) {

		this.localidade = localidade;
	}

	public void setLocalidadeMoradaSecundaria(String localidadeMoradaSecundaria) {

		this.localidadeMoradaSecundaria = localidadeMoradaSecundaria;
	}

	public void setMemberCategory(String memberCategory) {

		this.memberCategory = memberCategory;
	}

	public void setMemberNumber(String memberNumber) {

		this.memberNumber = memberNumber;
	}

	public void setMorada(String morada) {

		this.morada = morada;
	}

	public void setMoradaMoradaSecundaria(String moradaMoradaSecundaria) {

		this.moradaMoradaSecundaria = moradaMoradaSecundaria;
	}

	public void setNacionalidade(String nacionalidade) {

		this.nacionalidade = nacionalidade;
	}

	public void setNacionalidadeISOCode(String nacionalidadeISOCode) {

		this.nacionalidadeISOCode = nacionalidadeISOCode;
	}

	public void setNatConcelho(String natConcelho) {

		this.natConcelho = natConcelho;
	}

	public void setNatFreguesia(String natFreguesia) {

		this.natFreguesia = natFreguesia;
	}

	public void setNaturalidadeDistrito(String naturalidadeDistrito) {

		this.naturalidadeDistrito = naturalidadeDistrito;
	}

	public void setNaturalidadePais(String naturalidadePais) {

		this.naturalidadePais = naturalidadePais;
	}

	public void setNmMae(String nmMae) {

		this.nmMae = nmMae;
	}

	public void setNmPai(String nmPai) {

		this.nmPai = nmPai;
	}

	public void setNomeAluno(String nomeAluno) {

		this.nomeAluno = nomeAluno;
	}

	public void setNomeCartaoISIC(String nomeCartaoISIC) {

		this.nomeCartaoISIC = nomeCartaoISIC;
	}

	public void setNomeIntAluno(String nomeIntAluno) {

		this.nomeIntAluno = nomeIntAluno;
	}

	public void setNrAluno(String nrAluno) {

		this.nrAluno = nrAluno;
	}

	public void setNrBI(String nrBI) {

		this.nrBI = nrBI;
	}

	public void setNrContrib(String nrContrib) {

		this.nrContrib = nrContrib;
	}

	/**
	 * No check here; a caller can replace the "" default with null.
	 */
	public void setNrMembro(String nrMembro) {

		this.nrMembro = nrMembro;
	}

	public void setPaisFiscalISOCode(String paisFiscalISOCode) {

		this.paisFiscalISOCode = paisFiscalISOCode;
	}

	public void setPaisISOCode(String paisISOCode) {

		this.paisISOCode = paisISOCode;
	}

	public void setPaisMoradaSecundaria(String paisMoradaSecundaria) {

		this.paisMoradaSecundaria = paisMoradaSecundaria;
	}

	public void setPaisMoradaSecundariaISO(String paisMoradaSecundariaISO) {

		this.paisMoradaSecundariaISO = paisMoradaSecundariaISO;
	}

	public void setPaisResidencia(String paisResidencia) {

		this.paisResidencia = paisResidencia;
	}

	public void setPaisResidenciaISO(String paisResidenciaISO) {

		this.paisResidenciaISO = paisResidenciaISO;
	}

	public void setProfissao(String profissao) {

		this.profissao = profissao;
	}

	public void setSexo(String sexo) {

		this.sexo = sexo;
	}

	public void setSubCpPostal(String subCpPostal) {

		this.subCpPostal = subCpPostal;
	}

	public void setSubCpPostalMoradaSecundaria(String subCpPostalMoradaSecundaria) {

		this.subCpPostalMoradaSecundaria = subCpPostalMoradaSecundaria;
	}

	public void setTelefone(String telefone) {

		this.telefone = telefone;
	}

	public void setTelemovel(String telemovel) {

		this.telemovel = telemovel;
	}

	/**
	 * Like the other card and banking fields, this is filled only through its setter.
	 */
	public void setTrabalhoContaDesc(String trabalhoContaDesc) {

		this.trabalhoContaDesc = trabalhoContaDesc;
	}
}
