/*
 * Reads student rows from CSE.T_ALUNOS over a connection from SigesNetDataUtil and turns them into
 * AlunoData with the inherited curRowData or curListRowsData. Full-data queries are joined from
 * string pieces in SQL clause order: columns, optional extra columns, FROM and joins, optional
 * extra joins, then the WHERE. Dynamic-group lookups append the text of DynamicGroupSets.toSQL and
 * let the sets bind their own parameters after the fixed ones, so that text and the binding must
 * stay in step.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

import tasks.sigesadmin.dynamicGroups.DynamicGroupSets;

/**
 * Students' personal data (CSE.T_ALUNOS; the nationality is the person's, SIGES.T_INDIVIDUO). Dates
 * come as dd-MM-yyyy.
 */
public class AlunoOracleHome extends DaoHome<AlunoData> {

	/**
	 * Fills only the course code, the student code and the name; every other AlunoData property
	 * stays as the class itself sets it.
	 */
	private static final String Q_DADOS_PESSOAIS = "SELECT CD_CURSO AS CdCurso, CD_ALUNO AS CdAluno, NM_ALUNO AS NmAlunoInt "
			+ "FROM CSE.T_ALUNOS WHERE CD_CURSO = ? AND CD_ALUNO = ?";

	/**
	 * CD_ALUNO is selected twice, as CdAluno and as IdAluno. The three dates go through TO_CHAR,
	 * so they arrive as text: a birth date of the 5th of March 2001 becomes 05-03-2001. The
	 * nationality code and its description come from the joined individual and nationality tables,
	 * and the civil-state description comes from the civil-state table.
	 */
	private static final String Q_ALUNO_COLUMNS = "SELECT A.CD_CURSO AS CdCurso, A.CD_ALUNO AS CdAluno, A.CD_ALUNO AS IdAluno, A.ID_INDIVIDUO AS IdIndividuo, "
			+ "A.NM_ALUNO AS NmAlunoInt, A.DS_EMAIL AS DsEmail, A.CD_SEXO AS CdSexo, TO_CHAR(A.DT_NASCIMENTO, 'dd-MM-yyyy') AS DtNascimento, "
			+ "A.NR_CONTRIB AS NrContrib, A.CD_CIVIL AS CdCivil, EC.DS_EST_CIVIL AS CdCivilForm, A.CD_TIPO_ID AS CdTipoId, A.NR_BI AS NrBi, "
			+ "TO_CHAR(A.DT_EMISSAO_BI, 'dd-MM-yyyy') AS DtEmissaoBi, TO_CHAR(A.DT_VALIDADE_BI, 'dd-MM-yyyy') AS DtValidadeBi, "
			+ "A.DS_ARQ_BI AS CdArqBiForm, A.NM_PAI AS NmPai, A.NM_MAE AS NmMae, A.CD_NATURAL AS CdNatural, I.CD_NACIONA AS CdNaciona, "
			+ "N.DS_NACIONALIDADE AS CdNacionaForm, A.CD_PAIS_FISCAL AS CdPaisFiscal, A.CD_SIT_PROF_ALUN AS CdSitProfAlun, "
			+ "A.DS_MORADA AS DsMorada, A.CD_POSTAL AS CdPostal, A.CD_SUB_POS AS CdSubPos, A.DS_LOCALIDADE AS CdPostalForm, "
			+ "A.CD_NAT_MORADA AS CdNatMorada, A.CD_PAIS_MORADA AS CdPaisMorada, A.NR_TELEFONE AS NrTelefone, A.NR_TELEMOVEL AS NrTelemovel, "
			+ "A.CD_DESLOCADO AS CdDeslocado, A.MORADA_CORREIO AS MoradaCorreio, A.DS_MORADA_FR AS DsMoradaFr, A.CD_POST_FR AS CdPostFr, "
			+ "A.CD_SUB_POS_FR AS CdSubPosFr, A.DS_LOCALIDADE_FR AS CdPostalFrForm, A.CD_NAT_MORFER AS CdNatMorfer, A.CD_PAIS_MOR_FER AS CdPaisMorFer";

	/**
	 * The LEFT JOINs keep the student row when the individual, nationality or civil-state row is
	 * missing; the columns taken from those tables then come back null.
	 */
	private static final String Q_ALUNO_FROM = " FROM CSE.T_ALUNOS A LEFT JOIN SIGES.T_INDIVIDUO I ON I.ID_INDIVIDUO = A.ID_INDIVIDUO "
			+ "LEFT JOIN SIGES.T_TBNACIONA N ON N.CD_NACIONA = I.CD_NACIONA LEFT JOIN SIGES.T_TBEST_CIVIL EC ON EC.ID_EST_CIVIL = A.CD_CIVIL";

	private static final String Q_ALUNO_WHERE = " WHERE A.CD_CURSO = ? AND A.CD_ALUNO = ?";

	/** The district, county and parish of the birthplace, the address and the address during classes. */
	private static final String Q_DISTR_CONC_FREG_COLUMNS = ", NT.DS_DISTRITO AS DescDistritoNat, NT.DS_CONCELHO AS DescConcelhoNat, "
			+ "NT.DS_FREGUESIA AS DescFreguesiaNat, NM.DS_DISTRITO AS DescDistrito, NM.DS_CONCELHO AS DescConcelho, NM.DS_FREGUESIA AS DescFreguesia, "
			+ "NF.DS_DISTRITO AS DescDistritoFerias, NF.DS_CONCELHO AS DescConcelhoFerias, NF.DS_FREGUESIA AS DescFreguesiaFerias";

	/**
	 * SIGES.T_TBNATURAL is joined three times under different aliases, one for each place code on
	 * the student row, so each place gets its own district, county and parish; a missing or
	 * unmatched code leaves that place's three columns null.
	 */
	private static final String Q_DISTR_CONC_FREG_FROM = " LEFT JOIN SIGES.T_TBNATURAL NT ON NT.CD_NATURAL = A.CD_NATURAL "
			+ "LEFT JOIN SIGES.T_TBNATURAL NM ON NM.CD_NATURAL = A.CD_NAT_MORADA LEFT JOIN SIGES.T_TBNATURAL NF ON NF.CD_NATURAL = A.CD_NAT_MORFER";

	private static final AlunoOracleHome instance = new AlunoOracleHome();

	public static AlunoOracleHome getHome() {
		return instance;
	}

	/** The student of the course, or null. */
	public AlunoData findDadosPessoais(Integer codCurso, Long codAluno) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_DADOS_PESSOAIS)) {
			// setInt and setLong unbox their arguments, so a null course or student code throws
			// NullPointerException before the query runs.
			stat.setInt(1, codCurso);
			stat.setLong(2, codAluno);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, AlunoData.class) : null;
		}
	}

	/** Students whose row meets a dynamic group's sets. */
	private static final String Q_BY_SETS = "SELECT CD_CURSO AS CdCurso, CD_ALUNO AS CdAluno FROM CSE.T_ALUNOS WHERE ";

	/** The student of the course when the student meets the sets, or null (also for null codes). */
	public AlunoData findByIdAndSets(Integer codCurso, Long codAluno, DynamicGroupSets sets) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection();
				PreparedStatement stat = conn.prepareStatement(Q_BY_SETS + "CD_CURSO = ? AND CD_ALUNO = ? AND " + sets.toSQL())) {
			// setObject binds a null code as SQL NULL, which no equality comparison matches, so
			// the method returns null instead of throwing.
			stat.setObject(1, codCurso);
			stat.setObject(2, codAluno);
			// The two fixed placeholders come before the text from toSQL, so the sets' own
			// parameters start at index 3.
			sets.bind(stat, 3);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, AlunoData.class) : null;
		}
	}

	/** The student's personal data, or null. */
	public AlunoData findAluno(Integer codCurso, Long codAluno) throws SQLException {
		return find(Q_ALUNO_COLUMNS + Q_ALUNO_FROM + Q_ALUNO_WHERE, codCurso, codAluno);
	}

	/** The student's personal data with the places' district, county and parish, or null. */
	public AlunoData findAlunoWithDistrConcFreg(Integer codCurso, Long codAluno) throws SQLException {
		return find(Q_ALUNO_COLUMNS + Q_DISTR_CONC_FREG_COLUMNS + Q_ALUNO_FROM + Q_DISTR_CONC_FREG_FROM + Q_ALUNO_WHERE, codCurso, codAluno);
	}

	private AlunoData find(String query, Integer codCurso, Long codAluno) throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(query)) {
			// Both callers end their query with Q_ALUNO_WHERE, so course and student are
			// parameters 1 and 2; null codes throw NullPointerException here.
			stat.setInt(1, codCurso);
			stat.setLong(2, codAluno);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, AlunoData.class) : null;
		}
	}

	public ArrayList<AlunoData> findBySets(DynamicGroupSets sets) throws SQLException {
		// Q_BY_SETS has no placeholder of its own, so the sets bind from index 1; each returned
		// AlunoData carries only the course and student codes the query selects.
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_BY_SETS + sets.toSQL())) {
			sets.bind(stat, 1);
			return curListRowsData(stat.executeQuery(), AlunoData.class);
		}
	}
}
