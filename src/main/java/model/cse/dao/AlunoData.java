/*
 * Holds one student's record as a flat set of String properties, each reached through a plain
 * getter and setter, with two public String constants, "1" and "2", declared at the top. No method
 * reads another property, so data flows only from a setter into its own field and back out through
 * the matching getter, and the class shares no state beyond the instance. Because no constructor
 * is declared, every property starts at null until a caller sets it, and setters store exactly
 * what they are given. Several codes come in pairs, such as a plain field and one ending in Form,
 * and these are kept apart rather than synchronized. One property, CdPaisEnsSec, is a public
 * field, so it can also be changed without its setter.
 */
package model.cse.dao;

/**
 * Declares no constructor, so the implicit public no-argument one is the only way to create an
 * instance, and every property must then be filled through its setter. It overrides neither
 * equals, hashCode nor toString, so two instances holding identical values compare unequal under
 * equals, act as different keys in a HashMap or HashSet, and print as the class name plus a hash.
 * Nothing is synchronized; if one instance is filled on one thread and read on another, the
 * hand-off must provide its own ordering.
 */
public class AlunoData {
	
	/**
	 * These are compile-time String constants, so their text is copied into every class that names
	 * them; after changing "1" or "2" here, those classes must be rebuilt or they keep the old
	 * value. Compare them with equals rather than ==, because a String read from elsewhere may be
	 * a different object with the same characters.
	 */
	public static final String ESTADO_DADOS_EM_PREENCHIMENTO = "1";
	/**
	 * Same rules as the constant above: matching it against a field such as estatoDados should be
	 * written as ESTADO_DADOS_PENDENTE_VALIDACAO.equals(getEstatoDados()), which returns false
	 * rather than throwing when the field is still null.
	 */
	public static final String ESTADO_DADOS_PENDENTE_VALIDACAO = "2";
	
	/**
	 * Every field below is a String that starts at null, and the explicit initializers only repeat
	 * the language default. A getter called before its setter therefore returns null, so callers
	 * that format, parse or compare a value should check for null first.
	 */
	private String acessoWeb = null;
	private String anoConclProv = null;
	private String cdAluno = null;
	private String cdApoioDef = null;
	/**
	 * Fields ending in Form sit next to a field with the same stem, here cdApoioDef, but each is
	 * separate storage: setCdApoioDef never touches cdApoioDefForm and the reverse holds too, so
	 * code that wants the two to agree has to set both.
	 */
	private String cdApoioDefForm = null;
	private String cdArqBi = null;
	private String cdArqBiForm = null;
	private String cdAutoriz = null;
	private String cdAutorizForm = null;
	private String cdBfiscal = null;
	private String cdCivil = null;
	private String cdCivilForm = null;
	private String cdCurHabilAnt = null;
	private String cdCurso = null;
	private String cdCursoProv = null;
	private String cdDeslocado = null;
	private String cdDurCurso = null;
	private String cdEnsinoSec = null;
	private String cdEntidPatr = null;
	private String cdEntidPatrForm = null;
	private String cdFreqAbrigoEur = null;
	private String cdGrupoProfAlu = null;
	private String cdGrupoProfMae = null;
	private String cdGrupoProfPai = null;
	private String cdHabilitAlu = null;
	private String cdHabilitAluForm = null;
	private String cdHabilitMae = null;
	private String cdHabilitMaeForm = null;
	private String cdHabilitPai = null;
	private String cdHabilitPaiForm = null;
	private String cdIngress = null;
	private String cdIngressForm = null;
	private String cdInstHabilAnt = null;
	private String cdInstituicao = null;
	private String cdInstTrans = null;
	private String cdLivro = null;
	private String cdNaciona = null;
	private String cdNacionaForm = null;
	private String cdNatMorada = null;
	private String cdNatMorfer = null;
	private String cdNatural = null;
	private String cdNaturalForm = null;
	/**
	 * Unlike its neighbours this field is public and starts with a capital letter. Callers can
	 * read or assign it directly as well as through getCdPaisEnsSec and setCdPaisEnsSec; both
	 * routes reach this same storage, so a direct assignment is what the getter returns next.
	 * Renaming it or making it private breaks any code that uses the field by name.
	 */
	public String CdPaisEnsSec = null;
	private String cdPaisFiscal = null;
	private String cdPaisMorada = null;
	private String cdPaisMorFer = null;
	private String cdPaisProveni = null;
	/**
	 * cdPostal, cdPostalForm, cdPostalFrForm and cdPostFr are four independent fields; the last
	 * uses the stem PostFr rather than PostalFr, so its accessors are getCdPostFr and setCdPostFr.
	 */
	private String cdPostal = null;
	private String cdPostalForm = null;
	private String cdPostalFrForm = null;
	private String cdPostFr = null;
	private String cdProfisMae = null;
	private String cdProfisMaeForm = null;
	private String cdProfisPai = null;
	private String cdProfisPaiForm = null;
	private String cdProfissao = null;
	private String cdProfissaoForm = null;
	private String cdProtegido = null;
	private String cdProveni = null;
	private String cdProveniForm = null;
	private String cdQualita = null;
	private String cdQualitaForm = null;
	private String cdSexo = null;
	private String cdSexoForm = null;
	private String cdSitProfAlun = null;
	private String cdSitProfMae = null;
	private String cdSitProfPai = null;
	private String cdSituacao = null;
	private String cdSituacaoForm = null;
	private String cdSubPos = null;
	private String cdSubPosFr = null;
	private String cdSuspenso = null;
	private String cdTipoDef = null;
	private String cdTipoDefForm = null;
	private String cdTipoId = null;
	private String cdUniDurCurso = null;
	private String classificacaoFinal = null;
	private String cursoInst = null;
	private String descConcelho = null;
	private String descConcelhoFerias = null;
	private String descConcelhoIng = null;
	private String descConcelhoNat = null;
	private String descDistrito = null;
	private String descDistritoFerias = null;
	private String descDistritoIng = null;
	private String descDistritoNat = null;
	private String descFreguesia = null;
	private String descFreguesiaFerias = null;
	private String descFreguesiaIng = null;
	private String descFreguesiaNat = null;
	private String digConfCC = null;
	private String digVerifId = null;
	private String dsCurso = null;
	private String dsEmail = null;
	private String dsInstituicao = null;
	private String dsInstTrans = null;
	private String dsMorada = null;
	private String dsMoradaFr = null;
	private String dsObserv = null;
	/**
	 * The only field without an explicit initializer, it still starts at null because an
	 * object-typed instance field always defaults to null, so it behaves like the others.
	 */
	private String dsPaisEnsSec;
	private String dsPaisFiscal = null;
	private String dsPaisProveni = null;
	/**
	 * Stored and returned exactly as passed in, like every other property here.
	 */
	private String dsPassword = null;
	
	/**
	 * Values prefixed dt are held as text, not as a date type, so no format is checked on the way
	 * in and any string, including an empty or malformed one, comes back unchanged. Ordering them
	 * with compareTo sorts by characters, which matches chronological order only if every value
	 * uses the same zero-padded layout with the largest unit first.
	 */
	private String dtEmissaoBi = null;
	private String dtIngress = null;
	private String dtNascimento = null;
	/**
	 * Each dtNota field sits beside an nrNota field with the same suffix (Est, Fin, Mel, Par);
	 * they are stored separately, and setting one never fills the other.
	 */
	private String dtNotaEst = null;
	private String dtNotaFin = null;
	private String dtNotaMel = null;
	private String dtNotaPar = null;
	private String dtReIngress = null;
	private String dtReqDiploma = null;
	private String dtValidadeBi = null;
	private String dtValVacinas = null;
	private String emailInst = null;
	/**
	 * Holds the record's state as text. Nothing in this class restricts it to the "1" or "2" of
	 * the constants above, so any string or null may be stored here.
	 */
	private String estatoDados = null;
	/**
	 * freguesia1 and freguesia2 are separate from descFreguesia and its Ferias, Ing and Nat
	 * variants; setting one leaves the others as they were.
	 */
	private String freguesia1 = null;
	private String freguesia2 = null;
	private String idAluno = null;
	private String idIndividuo = null;
	private String moradaCorreio = null;
	private String moradaValida = null;
	private String moradaValidaFr = null;
	private String moradaValidaFrom = null;
	private String moradaValidaFrFrom = null;
	private String nmAlunoInt = null;
	private String nmMae = null;
	private String nmPai = null;
	/**
	 * Values prefixed nr are also text, which keeps leading zeros and any length: "0123" is
	 * returned as "0123", while parsing it to int would give 123, and any value with more than ten
	 * digits would overflow int if a caller converted it.
	 */
	private String nrBi = null;
	private String nrCadEnsSup = null;
	private String nrCartao = null;
	private String nrContrib = null;
	private String nrExpProf = null;
	private String nrMedIng = null;
	private String nrNotaEst = null;
	private String nrNotaFin = null;
	private String nrNotaMel = null;
	private String nrNotaPar = null;
	private String nrOrdemIng = null;
	private String nrRetSecundario = null;
	private String nrSegurancaSocial = null;
	private String nrTelefone = null;
	private String nrTelemovel = null;
	private String nrTelFer = null;
	private String paisInst = null;
	private String situacao = null;
	private String usernameNetPa = null;
	
	
	/**
	 * Each getter returns the stored reference with no copying or defaulting; String is immutable,
	 * so handing it out cannot let a caller change the field.
	 */
	public String getAcessoWeb() {
		return acessoWeb;
	}
	public String getAnoConclProv() {
		return anoConclProv;
	}
	public String getCdAluno() {
		return cdAluno;
	}
	public String getCdApoioDef() {
		return cdApoioDef;
	}
	/**
	 * Reads only cdApoioDefForm and does not fall back to cdApoioDef when this one is null.
	 */
	public String getCdApoioDefForm() {
		return cdApoioDefForm;
	}
	public String getCdArqBi() {
		return cdArqBi;
	}
	public String getCdArqBiForm() {
		return cdArqBiForm;
	}
	public String getCdAutoriz() {
		return cdAutoriz;
	}
	public String getCdAutorizForm() {
		return cdAutorizForm;
	}
	public String getCdBfiscal() {
		return cdBfiscal;
	}
	public String getCdCivil() {
		return cdCivil;
	}
	public String getCdCivilForm() {
		return cdCivilForm;
	}
	public String getCdCurHabilAnt() {
		return cdCurHabilAnt;
	}
	public String getCdCurso() {
		return cdCurso;
	}
	public String getCdCursoProv() {
		return cdCursoProv;
	}
	public String getCdDeslocado() {
		return cdDeslocado;
	}
	public String getCdDurCurso() {
		return cdDurCurso;
	}
	public String getCdEnsinoSec() {
		return cdEnsinoSec;
	}
	public String getCdEntidPatr() {
		return cdEntidPatr;
	}
	public String getCdEntidPatrForm() {
		return cdEntidPatrForm;
	}
	public String getCdFreqAbrigoEur() {
		return cdFreqAbrigoEur;
	}
	public String getCdGrupoProfAlu() {
		return cdGrupoProfAlu;
	}
	public String getCdGrupoProfMae() {
		return cdGrupoProfMae;
	}
	public String getCdGrupoProfPai() {
		return cdGrupoProfPai;
	}
	public String getCdHabilitAlu() {
		return cdHabilitAlu;
	}
	public String getCdHabilitAluForm() {
		return cdHabilitAluForm;
	}
	public String getCdHabilitMae() {
		return cdHabilitMae;
	}
	public String getCdHabilitMaeForm() {
		return cdHabilitMaeForm;
	}
	public String getCdHabilitPai() {
		return cdHabilitPai;
	}
	public String getCdHabilitPaiForm() {
		return cdHabilitPaiForm;
	}
	public String getCdIngress() {
		return cdIngress;
	}
	public String getCdIngressForm() {
		return cdIngressForm;
	}
	public String getCdInstHabilAnt() {
		return cdInstHabilAnt;
	}
	public String getCdInstituicao() {
		return cdInstituicao;
	}
	public String getCdInstTrans() {
		return cdInstTrans;
	}
	public String getCdLivro() {
		return cdLivro;
	}
	public String getCdNaciona() {
		return cdNaciona;
	}
	public String getCdNacionaForm() {
		return cdNacionaForm;
	}
	public String getCdNatMorada() {
		return cdNatMorada;
	}
	public String getCdNatMorfer() {
		return cdNatMorfer;
	}
	public String getCdNatural() {
		return cdNatural;
	}
	public String getCdNaturalForm() {
		return cdNaturalForm;
	}
	/**
	 * Returns the public field CdPaisEnsSec, so it reflects any direct assignment made to that
	 * field as well as values set through setCdPaisEnsSec.
	 */
	public String getCdPaisEnsSec() {
		return CdPaisEnsSec;
	}
	public String getCdPaisFiscal() {
		return cdPaisFiscal;
	}
	public String getCdPaisMorada() {
		return cdPaisMorada;
	}
	public String getCdPaisMorFer() {
		return cdPaisMorFer;
	}
	public String getCdPaisProveni() {
		return cdPaisProveni;
	}
	public String getCdPostal() {
		return cdPostal;
	}
	public String getCdPostalForm() {
		return cdPostalForm;
	}
	
	public String getCdPostalFrForm() {
		return cdPostalFrForm;
	}
	
	/**
	 * Backed by cdPostFr, not by cdPostalFrForm above; the two are unrelated in this class.
	 */
	public String getCdPostFr() {
		return cdPostFr;
	}
	public String getCdProfisMae() {
		return cdProfisMae;
	}
	public String getCdProfisMaeForm() {
		return cdProfisMaeForm;
	}
	public String getCdProfisPai() {
		return cdProfisPai;
	}
	public String getCdProfisPaiForm() {
		return cdProfisPaiForm;
	}
	public String getCdProfissao() {
		return cdProfissao;
	}
	public String getCdProfissaoForm() {
		return cdProfissaoForm;
	}
	public String getCdProtegido() {
		return cdProtegido;
	}
	public String getCdProveni() {
		return cdProveni;
	}
	public String getCdProveniForm() {
		return cdProveniForm;
	}
	public String getCdQualita() {
		return cdQualita;
	}
	public String getCdQualitaForm() {
		return cdQualitaForm;
	}
	public String getCdSexo() {
		return cdSexo;
	}
	public String getCdSexoForm() {
		return cdSexoForm;
	}
	public String getCdSitProfAlun() {
		return cdSitProfAlun;
	}
	public String getCdSitProfMae() {
		return cdSitProfMae;
	}
	public String getCdSitProfPai() {
		return cdSitProfPai;
	}
	public String getCdSituacao() {
		return cdSituacao;
	}
	public String getCdSituacaoForm() {
		return cdSituacaoForm;
	}
	public String getCdSubPos() {
		return cdSubPos;
	}
	public String getCdSubPosFr() {
		return cdSubPosFr;
	}
	public String getCdSuspenso() {
		return cdSuspenso;
	}
	public String getCdTipoDef() {
		return cdTipoDef;
	}
	public String getCdTipoDefForm() {
		return cdTipoDefForm;
	}
	public String getCdTipoId() {
		return cdTipoId;
	}
	public String getCdUniDurCurso() {
		return cdUniDurCurso;
	}
	public String getClassificacaoFinal() {
		return classificacaoFinal;
	}
	public String getCursoInst() {
		return cursoInst;
	}
	public String getDescConcelho() {
		return descConcelho;
	}
	public String getDescConcelhoFerias() {
		return descConcelhoFerias;
	}
	public String getDescConcelhoIng() {
		return descConcelhoIng;
	}
	public String getDescConcelhoNat() {
		return descConcelhoNat;
	}
	public String getDescDistrito() {
		return descDistrito;
	}
	public String getDescDistritoFerias() {
		return descDistritoFerias;
	}
	public String getDescDistritoIng() {
		return descDistritoIng;
	}
	public String getDescDistritoNat() {
		return descDistritoNat;
	}
	public String getDescFreguesia() {
		return descFreguesia;
	}
	public String getDescFreguesiaFerias() {
		return descFreguesiaFerias;
	}
	public String getDescFreguesiaIng() {
		return descFreguesiaIng;
	}
	public String getDescFreguesiaNat() {
		return descFreguesiaNat;
	}
	public String getDigConfCC() {
		return digConfCC;
	}
	public String getDigVerifId() {
		return digVerifId;
	}
	public String getDsCurso() {
		return dsCurso;
	}
	public String getDsEmail() {
		return dsEmail;
	}
	public String getDsInstituicao() {
		return dsInstituicao;
	}
	public String getDsInstTrans() {
		return dsInstTrans;
	}
	public String getDsMorada() {
		return dsMorada;
	}
	public String getDsMoradaFr() {
		return dsMoradaFr;
	}
	public String getDsObserv() {
		return dsObserv;
	}
	/**
	 * Pairs by name with getCdPaisEnsSec but reads the private dsPaisEnsSec, which is separate
	 * from the public CdPaisEnsSec field, so setting one does not change the other.
	 */
	public String getDsPaisEnsSec() {
		return dsPaisEnsSec;
	}
	public String getDsPaisFiscal() {
		return dsPaisFiscal;
	}
	public String getDsPaisProveni() {
		return dsPaisProveni;
	}
	/**
	 * Returns the exact value last passed to setDsPassword, or null if it was never set.
	 */
	public String getDsPassword() {
		return dsPassword;
	}
	public String getDtEmissaoBi() {
		return dtEmissaoBi;
	}
	public String getDtIngress() {
		return dtIngress;
	}
	public String getDtNascimento() {
		return dtNascimento;
	}
	public String getDtNotaEst() {
		return dtNotaEst;
	}
	public String getDtNotaFin() {
		return dtNotaFin;
	}
	public String getDtNotaMel() {
		return dtNotaMel;
	}
	public String getDtNotaPar() {
		return dtNotaPar;
	}
	public String getDtReIngress() {
		return dtReIngress;
	}
	public String getDtReqDiploma() {
		return dtReqDiploma;
	}
	public String getDtValidadeBi() {
		return dtValidadeBi;
	}
	public String getDtValVacinas() {
		return dtValVacinas;
	}
	public String getEmailInst() {
		return emailInst;
	}
	/**
	 * Can return null before setEstatoDados is called, so a check written as
	 * getEstatoDados().equals(...) throws NullPointerException in that case; calling equals on the
	 * constant instead avoids it.
	 */
	public String getEstatoDados() {
		return estatoDados;
	}
	public String getFreguesia1() {
		return freguesia1;
	}
	public String getFreguesia2() {
		return freguesia2;
	}
	public String getIdAluno() {
		return idAluno;
	}
	public String getIdIndividuo() {
		return idIndividuo;
	}
	public String getMoradaCorreio() {
		return moradaCorreio;
	}
	public String getMoradaValida() {
		return moradaValida;
	}
	public String getMoradaValidaFr() {
		return moradaValidaFr;
	}
	/**
	 * The getters for moradaValidaFrFrom and moradaValidaFrom are listed in a different order from
	 * the fields, but each still reads its own field of matching name.
	 */
	public String getMoradaValidaFrFrom() {
		return moradaValidaFrFrom;
	}
	public String getMoradaValidaFrom() {
		return moradaValidaFrom;
	}
	public String getNmAlunoInt() {
		return nmAlunoInt;
	}
	public String getNmMae() {
		return nmMae;
	}
	public String getNmPai() {
		return nmPai;
	}
	public String getNrBi() {
		return nrBi;
	}
	public String getNrCadEnsSup() {
		return nrCadEnsSup;
	}
	public String getNrCartao() {
		return nrCartao;
	}
	public String getNrContrib() {
		return nrContrib;
	}
	public String getNrExpProf() {
		return nrExpProf;
	}
	public String getNrMedIng() {
		return nrMedIng;
	}
	public String getNrNotaEst() {
		return nrNotaEst;
	}
	public String getNrNotaFin() {
		return nrNotaFin;
	}
	public String getNrNotaMel() {
		return nrNotaMel;
	}
	public String getNrNotaPar() {
		return nrNotaPar;
	}
	public String getNrOrdemIng() {
		return nrOrdemIng;
	}
	public String getNrRetSecundario() {
		return nrRetSecundario;
	}
	public String getNrSegurancaSocial() {
		return nrSegurancaSocial;
	}
	public String getNrTelefone() {
		return nrTelefone;
	}
	public String getNrTelemovel() {
		return nrTelemovel;
	}
	public String getNrTelFer() {
		return nrTelFer;
	}
	public String getPaisInst() {
		return paisInst;
	}
	public String getSituacao() {
		return situacao;
	}
	/**
	 * Like the getters above, it has no side effects, so getters may be called in any order and
	 * any number of times.
	 */
	public String getUsernameNetPa() {
		return usernameNetPa;
	}
	/**
	 * Each setter assigns its argument as given, with no null check, trimming or validation.
	 * Passing null resets the property to its initial state, and passing an empty string stores
	 * the empty string, which a later null check will not catch.
	 */
	public void setAcessoWeb(String acessoWeb) {
		this.acessoWeb = acessoWeb;
	}
	public void setAnoConclProv(String anoConclProv) {
		this.anoConclProv = anoConclProv;
	}
	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}
	public void setCdApoioDef(String cdApoioDef) {
		this.cdApoioDef = cdApoioDef;
	}
	public void setCdApoioDefForm(String cdApoioDefForm) {
		this.cdApoioDefForm = cdApoioDefForm;
	}
	public void setCdArqBi(String cdArqBi) {
		this.cdArqBi = cdArqBi;
	}
	public void setCdArqBiForm(String cdArqBiForm) {
		this.cdArqBiForm = cdArqBiForm;
	}
	public void setCdAutoriz(String cdAutoriz) {
		this.cdAutoriz = cdAutoriz;
	}
	public void setCdAutorizForm(String cdAutorizForm) {
		this.cdAutorizForm = cdAutorizForm;
	}
	public void setCdBfiscal(String cdBfiscal) {
		this.cdBfiscal = cdBfiscal;
	}
	public void setCdCivil(String cdCivil) {
		this.cdCivil = cdCivil;
	}
	public void setCdCivilForm(String cdCivilForm) {
		this.cdCivilForm = cdCivilForm;
	}
	public void setCdCurHabilAnt(String cdCurHabilAnt) {
		this.cdCurHabilAnt = cdCurHabilAnt;
	}
	/**
	 * Writes cdCurso only; dsCurso, cursoInst and cdCursoProv are separate fields and keep their
	 * values until their own setters run.
	 */
	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}
	public void setCdCursoProv(String cdCursoProv) {
		this.cdCursoProv = cdCursoProv;
	}
	public void setCdDeslocado(String cdDeslocado) {
		this.cdDeslocado = cdDeslocado;
	}
	public void setCdDurCurso(String cdDurCurso) {
		this.cdDurCurso = cdDurCurso;
	}
	public void setCdEnsinoSec(String cdEnsinoSec) {
		this.cdEnsinoSec = cdEnsinoSec;
	}
	public void setCdEntidPatr(String cdEntidPatr) {
		this.cdEntidPatr = cdEntidPatr;
	}
	public void setCdEntidPatrForm(String cdEntidPatrForm) {
		this.cdEntidPatrForm = cdEntidPatrForm;
	}
	public void setCdFreqAbrigoEur(String cdFreqAbrigoEur) {
		this.cdFreqAbrigoEur = cdFreqAbrigoEur;
	}
	public void setCdGrupoProfAlu(String cdGrupoProfAlu) {
		this.cdGrupoProfAlu = cdGrupoProfAlu;
	}
	public void setCdGrupoProfMae(String cdGrupoProfMae) {
		this.cdGrupoProfMae = cdGrupoProfMae;
	}
	public void setCdGrupoProfPai(String cdGrupoProfPai) {
		this.cdGrupoProfPai = cdGrupoProfPai;
	}
	public void setCdHabilitAlu(String cdHabilitAlu) {
		this.cdHabilitAlu = cdHabilitAlu;
	}
	public void setCdHabilitAluForm(String cdHabilitAluForm) {
		this.cdHabilitAluForm = cdHabilitAluForm;
	}
	public void setCdHabilitMae(String cdHabilitMae) {
		this.cdHabilitMae = cdHabilitMae;
	}
	public void setCdHabilitMaeForm(String cdHabilitMaeForm) {
		this.cdHabilitMaeForm = cdHabilitMaeForm;
	}
	public void setCdHabilitPai(String cdHabilitPai) {
		this.cdHabilitPai = cdHabilitPai;
	}
	public void setCdHabilitPaiForm(String cdHabilitPaiForm) {
		this.cdHabilitPaiForm = cdHabilitPaiForm;
	}
	public void setCdIngress(String cdIngress) {
		this.cdIngress = cdIngress;
	}
	public void setCdIngressForm(String cdIngressForm) {
		this.cdIngressForm = cdIngressForm;
	}
	public void setCdInstHabilAnt(String cdInstHabilAnt) {
		this.cdInstHabilAnt = cdInstHabilAnt;
	}
	public void setCdInstituicao(String cdInstituicao) {
		this.cdInstituicao = cdInstituicao;
	}
	public void setCdInstTrans(String cdInstTrans) {
		this.cdInstTrans = cdInstTrans;
	}
	public void setCdLivro(String cdLivro) {
		this.cdLivro = cdLivro;
	}
	public void setCdNaciona(String cdNaciona) {
		this.cdNaciona = cdNaciona;
	}
	public void setCdNacionaForm(String cdNacionaForm) {
		this.cdNacionaForm = cdNacionaForm;
	}
	public void setCdNatMorada(String cdNatMorada) {
		this.cdNatMorada = cdNatMorada;
	}
	public void setCdNatMorfer(String cdNatMorfer) {
		this.cdNatMorfer = cdNatMorfer;
	}
	public void setCdNatural(String cdNatural) {
		this.cdNatural = cdNatural;
	}
	public void setCdNaturalForm(String cdNaturalForm) {
		this.cdNaturalForm = cdNaturalForm;
	}
	/**
	 * The body assigns CdPaisEnsSec without this. because the field name differs from the
	 * parameter cdPaisEnsSec in the case of its first letter; Java names are case-sensitive, so
	 * the parameter does not shadow the field and the assignment reaches the public field.
	 */
	public void setCdPaisEnsSec(String cdPaisEnsSec) {
		CdPaisEnsSec = cdPaisEnsSec;
	}
	public void setCdPaisFiscal(String cdPaisFiscal) {
		this.cdPaisFiscal = cdPaisFiscal;
	}
	public void setCdPaisMorada(String cdPaisMorada) {
		this.cdPaisMorada = cdPaisMorada;
	}
	public void setCdPaisMorFer(String cdPaisMorFer) {
		this.cdPaisMorFer = cdPaisMorFer;
	}
	public void setCdPaisProveni(String cdPaisProveni) {
		this.cdPaisProveni = cdPaisProveni;
	}
	public void setCdPostal(String cdPostal) {
		this.cdPostal = cdPostal;
	}
	public void setCdPostalForm(String cdPostalForm) {
		this.cdPostalForm = cdPostalForm;
	}
	/**
	 * Sets only cdPostalFrForm; cdPostFr keeps its value and is changed solely by setCdPostFr.
	 */
	public void setCdPostalFrForm(String cdPostalFrForm) {
		this.cdPostalFrForm = cdPostalFrForm;
	}
	public void setCdPostFr(String cdPostFr) {
		this.cdPostFr = cdPostFr;
	}
	public void setCdProfisMae(String cdProfisMae) {
		this.cdProfisMae = cdProfisMae;
	}
	public void setCdProfisMaeForm(String cdProfisMaeForm) {
		this.cdProfisMaeForm = cdProfisMaeForm;
	}
	public void setCdProfisPai(String cdProfisPai) {
		this.cdProfisPai = cdProfisPai;
	}
	public void setCdProfisPaiForm(String cdProfisPaiForm) {
		this.cdProfisPaiForm = cdProfisPaiForm;
	}
	public void setCdProfissao(String cdProfissao) {
		this.cdProfissao = cdProfissao;
	}
	public void setCdProfissaoForm(String cdProfissaoForm) {
		this.cdProfissaoForm = cdProfissaoForm;
	}
	public void setCdProtegido(String cdProtegido) {
		this.cdProtegido = cdProtegido;
	}
	public void setCdProveni(String cdProveni) {
		this.cdProveni = cdProveni;
	}
	public void setCdProveniForm(String cdProveniForm) {
		this.cdProveniForm = cdProveniForm;
	}
	public void setCdQualita(String cdQualita) {
		this.cdQualita = cdQualita;
	}
	public void setCdQualitaForm(String cdQualitaForm) {
		this.cdQualitaForm = cdQualitaForm;
	}
	public void setCdSexo(String cdSexo) {
		this.cdSexo = cdSexo;
	}
	public void setCdSexoForm(String cdSexoForm) {
		this.cdSexoForm = cdSexoForm;
	}
	public void setCdSitProfAlun(String cdSitProfAlun) {
		this.cdSitProfAlun = cdSitProfAlun;
	}
	public void setCdSitProfMae(String cdSitProfMae) {
		this.cdSitProfMae = cdSitProfMae;
	}
	public void setCdSitProfPai(String cdSitProfPai) {
		this.cdSitProfPai = cdSitProfPai;
	}
	/**
	 * setCdSituacao, setCdSituacaoForm and setSituacao further down write three different fields,
	 * and none of them updates the others.
	 */
	public void setCdSituacao(String cdSituacao) {
		this.cdSituacao = cdSituacao;
	}
	public void setCdSituacaoForm(String cdSituacaoForm) {
		this.cdSituacaoForm = cdSituacaoForm;
	}
	public void setCdSubPos(String cdSubPos) {
		this.cdSubPos = cdSubPos;
	}
	public void setCdSubPosFr(String cdSubPosFr) {
		this.cdSubPosFr = cdSubPosFr;
	}
	public void setCdSuspenso(String cdSuspenso) {
		this.cdSuspenso = cdSuspenso;
	}
	public void setCdTipoDef(String cdTipoDef) {
		this.cdTipoDef = cdTipoDef;
	}
	public void setCdTipoDefForm(String cdTipoDefForm) {
		this.cdTipoDefForm = cdTipoDefForm;
	}
	public void setCdTipoId(String cdTipoId) {
		this.cdTipoId = cdTipoId;
	}
	public void setCdUniDurCurso(String cdUniDurCurso) {
		this.cdUniDurCurso = cdUniDurCurso;
	}
	public void setClassificacaoFinal(String classificacaoFinal) {
		this.classificacaoFinal = classificacaoFinal;
	}
	public void setCursoInst(String cursoInst) {
		this.cursoInst = cursoInst;
	}
	public void setDescConcelho(String descConcelho) {
		this.descConcelho = descConcelho;
	}
	public void setDescConcelhoFerias(String descConcelhoFerias) {
		this.descConcelhoFerias = descConcelhoFerias;
	}
	public void setDescConcelhoIng(String descConcelhoIng) {
		this.descConcelhoIng = descConcelhoIng;
	}
	public void setDescConcelhoNat(String descConcelhoNat) {
		this.descConcelhoNat = descConcelhoNat;
	}
	public void setDescDistrito(String descDistrito) {
		this.descDistrito = descDistrito;
	}
	public void setDescDistritoFerias(String descDistritoFerias) {
		this.descDistritoFerias = descDistritoFerias;
	}
	public void setDescDistritoIng(String descDistritoIng) {
		this.descDistritoIng = descDistritoIng;
	}
	public void setDescDistritoNat(String descDistritoNat) {
		this.descDistritoNat = descDistritoNat;
	}
	public void setDescFreguesia(String descFreguesia) {
		this.descFreguesia = descFreguesia;
	}
	public void setDescFreguesiaFerias(String descFreguesiaFerias) {
		this.descFreguesiaFerias = descFreguesiaFerias;
	}
	public void setDescFreguesiaIng(String descFreguesiaIng) {
		this.descFreguesiaIng = descFreguesiaIng;
	}
	public void setDescFreguesiaNat(String descFreguesiaNat) {
		this.descFreguesiaNat = descFreguesiaNat;
	}
	public void setDigConfCC(String digConfCC) {
		this.digConfCC = digConfCC;
	}
	public void setDigVerifId(String digVerifId) {
		this.digVerifId = digVerifId;
	}
	public void setDsCurso(String dsCurso) {
		this.dsCurso = dsCurso;
	}
	public void setDsEmail(String dsEmail) {
		this.dsEmail = dsEmail;
	}
	public void setDsInstituicao(String dsInstituicao) {
		this.dsInstituicao = dsInstituicao;
	}
	public void setDsInstTrans(String dsInstTrans) {
		this.dsInstTrans = dsInstTrans;
	}
	public void setDsMorada(String dsMorada) {
		this.dsMorada = dsMorada;
	}
	public void setDsMoradaFr(String dsMoradaFr) {
		this.dsMoradaFr = dsMoradaFr;
	}
	public void setDsObserv(String dsObserv) {
		this.dsObserv = dsObserv;
	}
	/**
	 * Writes the private dsPaisEnsSec only; the public CdPaisEnsSec keeps whatever it held.
	 */
	public void setDsPaisEnsSec(String dsPaisEnsSec) {
		this.dsPaisEnsSec = dsPaisEnsSec;
	}
	public void setDsPaisFiscal(String dsPaisFiscal) {
		this.dsPaisFiscal = dsPaisFiscal;
	}
	public void setDsPaisProveni(String dsPaisProveni) {
		this.dsPaisProveni = dsPaisProveni;
	}
	/**
	 * Stores the argument reference as is; a later call overwrites it, and getDsPassword then
	 * returns the new value.
	 */
	public void setDsPassword(String dsPassword) {
		this.dsPassword = dsPassword;
	}
	public void setDtEmissaoBi(String dtEmissaoBi) {
		this.dtEmissaoBi = dtEmissaoBi;
	}
	public void setDtIngress(String dtIngress) {
		this.dtIngress = dtIngress;
	}
	public void setDtNascimento(String dtNascimento) {
		this.dtNascimento = dtNascimento;
	}
	public void setDtNotaEst(String dtNotaEst) {
		this.dtNotaEst = dtNotaEst;
	}
	public void setDtNotaFin(String dtNotaFin) {
		this.dtNotaFin = dtNotaFin;
	}
	public void setDtNotaMel(String dtNotaMel) {
		this.dtNotaMel = dtNotaMel;
	}
	public void setDtNotaPar(String dtNotaPar) {
		this.dtNotaPar = dtNotaPar;
	}
	public void setDtReIngress(String dtReIngress) {
		this.dtReIngress = dtReIngress;
	}
	public void setDtReqDiploma(String dtReqDiploma) {
		this.dtReqDiploma = dtReqDiploma;
	}
	public void setDtValidadeBi(String dtValidadeBi) {
		this.dtValidadeBi = dtValidadeBi;
	}
	public void setDtValVacinas(String dtValVacinas) {
		this.dtValVacinas = dtValVacinas;
	}
	public void setEmailInst(String emailInst) {
		this.emailInst = emailInst;
	}
	/**
	 * Accepts any text, not just the "1" or "2" of the constants above, and null too; callers that
	 * rely on one of those two states must check the value themselves.
	 */
	public void setEstatoDados(String estatoDados) {
		this.estatoDados = estatoDados;
	}
	public void setFreguesia1(String freguesia1) {
		this.freguesia1 = freguesia1;
	}
	public void setFreguesia2(String freguesia2) {
		this.freguesia2 = freguesia2;
	}
	/**
	 * Writes idAluno only; cdAluno and idIndividuo are distinct fields with their own setters, so
	 * changing one identifier leaves the others as they were.
	 */
	public void setIdAluno(String idAluno) {
		this.idAluno = idAluno;
	}
	public void setIdIndividuo(String idIndividuo) {
		this.idIndividuo = idIndividuo;
	}
	public void setMoradaCorreio(String moradaCorreio) {
		this.moradaCorreio = moradaCorreio;
	}
	public void setMoradaValida(String moradaValida) {
		this.moradaValida = moradaValida;
	}
	public void setMoradaValidaFr(String moradaValidaFr) {
		this.moradaValidaFr = moradaValidaFr;
	}
	public void setMoradaValidaFrFrom(String moradaValidaFrFrom) {
		this.moradaValidaFrFrom = moradaValidaFrFrom;
	}
	public void setMoradaValidaFrom(String moradaValidaFrom) {
		this.moradaValidaFrom = moradaValidaFrom;
	}
	public void setNmAlunoInt(String nmAlunoInt) {
		this.nmAlunoInt = nmAlunoInt;
	}
	public void setNmMae(String nmMae) {
		this.nmMae = nmMae;
	}
	public void setNmPai(String nmPai) {
		this.nmPai = nmPai;
	}
	public void setNrBi(String nrBi) {
		this.nrBi = nrBi;
	}
	public void setNrCadEnsSup(String nrCadEnsSup) {
		this.nrCadEnsSup = nrCadEnsSup;
	}
	public void setNrCartao(String nrCartao) {
		this.nrCartao = nrCartao;
	}
	public void setNrContrib(String nrContrib) {
		this.nrContrib = nrContrib;
	}
	public void setNrExpProf(String nrExpProf) {
		this.nrExpProf = nrExpProf;
	}
	public void setNrMedIng(String nrMedIng) {
		this.nrMedIng = nrMedIng;
	}
	public void setNrNotaEst(String nrNotaEst) {
		this.nrNotaEst = nrNotaEst;
	}
	public void setNrNotaFin(String nrNotaFin) {
		this.nrNotaFin = nrNotaFin;
	}
	public void setNrNotaMel(String nrNotaMel) {
		this.nrNotaMel = nrNotaMel;
	}
	public void setNrNotaPar(String nrNotaPar) {
		this.nrNotaPar = nrNotaPar;
	}
	public void setNrOrdemIng(String nrOrdemIng) {
		this.nrOrdemIng = nrOrdemIng;
	}
	public void setNrRetSecundario(String nrRetSecundario) {
		this.nrRetSecundario = nrRetSecundario;
	}
	public void setNrSegurancaSocial(String nrSegurancaSocial) {
		this.nrSegurancaSocial = nrSegurancaSocial;
	}
	public void setNrTelefone(String nrTelefone) {
		this.nrTelefone = nrTelefone;
	}
	public void setNrTelemovel(String nrTelemovel) {
		this.nrTelemovel = nrTelemovel;
	}
	public void setNrTelFer(String nrTelFer) {
		this.nrTelFer = nrTelFer;
	}
	public void setPaisInst(String paisInst) {
		this.paisInst = paisInst;
	}
	/**
	 * Writes situacao, which is distinct from cdSituacao and cdSituacaoForm; see setCdSituacao.
	 */
	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}
	/**
	 * Because every setter is independent and none depends on another having run, an instance may
	 * be filled in any sequence, and a property set twice keeps only the later value.
	 */
	public void setUsernameNetPa(String usernameNetPa) {
		this.usernameNetPa = usernameNetPa;
	}

}
