/*
 * Reads institution records (code, name, abbreviation) from an Oracle database for the schedule
 * and class-listing screens. Each public method gets a connection from SigesNetDataUtil and picks
 * or assembles one of the SQL constants below. It binds the parameters, maps the rows through the
 * inherited curListRowsData or curRowData with DATA_OBJECT_CLASS, then closes the statement and
 * connection in a finally block. Methods taking tipoHorario choose the reference-schedule query
 * for "R" and the work-schedule query otherwise. Every query except the count also keeps only
 * institutions flagged CD_PUBLICO='S'.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Oracle implementation of InstituicaoHome, used as a single shared object; curListRowsData,
 * curRowData and DATA_OBJECT_CLASS are not declared here and come from the superclass chain.
 */
public class InstituicaoOracleHome extends InstituicaoHome {

	/**************************
	* Statics
	**************************/
	private static InstituicaoOracleHome instance = null;

	static {
		// Instanciates the Home
		instance = new InstituicaoOracleHome();
	}

	/**
	 * Get the Instance of the Home
	 */
	public static InstituicaoOracleHome getHome() {
		// The static block runs after the field's null initializer during class initialization, so
		// this already returns the created object; moving the block above the field declaration
		// would let the null assignment overwrite it.
		return instance;
	}

	/**************************
	* Attributes
	**************************/
	// Query's
	// AULAS
	private final String A_FIND_ALL_INSTITUICOES_COM_HORARIO =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							" FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C" +
							" WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO AND I.CD_PUBLICO='S' ";

	// REFERENCIA
	private final String A_FIND_ALL_INSTITUICOES_HORARIO_REFERENCIA =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' ";

	/**
	 * Same shape as the reference query above, but joins the lesson detail table T_DETALHE_AULA
	 * instead of T_DETALHE_HORARIO_REF; DISTINCT collapses the many detail rows per institution
	 * into one row each.
	 */
	private final String A_FIND_ALL_INSTITUICOES_HORARIO_TRABALHO =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_AULA D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' ";

	// WEBCT
	private final String A_WHERE_CD_DURACAO = " and t.cd_duracao = ? ";
	/**
	 * Appended last by findByTurma, so the public flag applies whatever optional filters came
	 * before it.
	 */
	private final String A_WHERE_CD_PUBLICO = " AND i.CD_PUBLICO='S' ";
	private final String A_WHERE_CD_REGIME = " and t.cd_regime = ? ";
	/**
	 * Links institution to course and course to class, and binds the academic year as parameter 1
	 * of findByTurma; it carries no leading WHERE of its own beyond this fragment, so it must
	 * directly follow the FROM list.
	 */
	private final String A_WHERE_INSTITUIC_WEBCT_BASE =
					" where i.cd_instituic = c.cd_instituic " +
							" and c.cd_curso = t.cd_curso and c.cd_publico='S' " +
							" and t.cd_lectivo = ? ";
	/**
	 * References the ttd alias, so it is valid only when FROM_INSTITUIC_WEBCT_TURMA_UNICA has
	 * already been added to the FROM list; its single placeholder takes the turmaUnica value.
	 */
	private final String A_WHERE_INSTITUIC_WEBCT_TURMA_UNICA =
					" and ttd.cd_curso = t.cd_curso " +
							" and ttd.cd_lectivo = t.cd_lectivo " +
							" and ttd.periodo = t.cd_duracao " +
							" and ttd.turma_unica = ? " +
							" and ttd.cd_discip = t.cd_discip " +
							" and ttd.turma = t.cd_turma ";
	/**
	 * Prefix match on the class code: for a prefix "TP", LENGTH gives 2 and the first two
	 * characters of cd_turma must equal "TP"; both placeholders receive the same value.
	 */
	private final String A_WHERE_TIPO_TURMA =
					" and substr(t.cd_turma, 1, LENGTH(?)) = ? ";

	/**
	 * Starts with a comma because it is appended straight after the base FROM list of
	 * Q_FIND_INSTITUIC_WEBCT_BASE, before any WHERE text.
	 */
	private final String FROM_INSTITUIC_WEBCT_TURMA_UNICA =
					", CSE.T_TURMAS_TURDIS ttd ";

	// Others
	private final String Q_COUNT_WITH_HORARIOS = "select count( distinct ci.cd_instituicao) from csh.t_config_instituicao  ci";
	/**
	 * Unfiltered list of public institutions with no ORDER BY, so row order is up to the database.
	 */
	private final String Q_FIND_ALL = " select i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr from siges.t_tbinstituic i where i.CD_PUBLICO='S' ";
	/**
	 * Lists institutions that have a schedule configuration row; DISTINCT removes duplicates from
	 * several configuration rows and the result is sorted by institution code.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS =
                    "select distinct i.cd_instituic as CdInstituic, " +
                            "i.ds_instituic as DsInstituic, " +
                            "i.ds_inst_abr as DsInstAbr " +
                            "from csh.t_config_instituicao ci, siges.t_tbinstituic i " +
                            "where ci.cd_instituicao = i.cd_instituic AND i.CD_PUBLICO='S' order by i.cd_instituic";

	/**
	 * Student reference-schedule query; it takes no parameters and ends with a space so further
	 * AND clauses can be concatenated.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_REFERENCIA_ALUNO =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' ";

	private final String Q_FIND_ALL_BY_HORARIOS_REFERENCIA_DISCIP =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' " +
							"AND D.CD_DISCIP = ? ";

	private final String Q_FIND_ALL_BY_HORARIOS_REFERENCIA_DOCENTE =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' " +
							"AND D.CD_DOCENTE = ? ";

	/**
	 * Parameters in order: course code, course code again, then the turma unica value. Because of
	 * NVL, a course whose CD_INSTITUIC is null yields the outer institution code itself, so such a
	 * course matches every institution. The discipline subquery ties class rows to the same
	 * academic year as the detail row.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_REFERENCIA_TURMA_UNICA =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' " +
							"AND (I.CD_INSTITUIC) IN ( " +
							"\t SELECT NVL(CUR.CD_INSTITUIC,I.CD_INSTITUIC) FROM CSE.T_CURSOS CUR WHERE CUR.CD_CURSO = ? AND CUR.CD_PUBLICO='S') " +
							"AND (D.CD_DISCIP) IN ( " +
							"SELECT TD.CD_DISCIP FROM CSE.T_TURMAS_TURDIS TD WHERE TD.CD_LECTIVO = D.CD_LECTIVO AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ? ) ";

	/**
	 * Unlike the other work queries, it joins the institution configuration table rather than
	 * lesson details, and it ends with a space so findByHorarioAluno can append its course clause.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_TRABALHO_ALUNO =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIG_INSTITUICAO C "+
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND I.CD_PUBLICO='S' ";

	/**
	 * Restricts work-schedule lesson details to one discipline, bound as a long at position 1.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_TRABALHO_DISCIP =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_AULA D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' " +
							"AND D.CD_DISCIP = ? ";

	/**
	 * Restricts work-schedule lesson details to one teacher, bound as a long at position 1.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_TRABALHO_DOCENTE =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_AULA D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' " +
							"AND D.CD_DOCENTE = ? ";

	/**
	 * Work-schedule counterpart of the turma unica reference query, with the same three parameters
	 * in the same order and the same NVL behaviour for courses without an institution.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_TRABALHO_TURMA_UNICA =
					"SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, " +
                            "I.DS_INSTITUIC AS DsInstituic," +
                            "I.DS_INST_ABR AS DsInstAbr " +
							"FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_AULA D " +
							"WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO " +
							"AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
							"AND I.CD_PUBLICO='S' " +
							"AND (I.CD_INSTITUIC) IN ( " +
							"\t SELECT NVL(CUR.CD_INSTITUIC,I.CD_INSTITUIC) FROM CSE.T_CURSOS CUR WHERE CUR.CD_CURSO = ? AND CUR.CD_PUBLICO='S') " +
							"AND (D.CD_DISCIP) IN ( " +
							"SELECT TD.CD_DISCIP FROM CSE.T_TURMAS_TURDIS TD WHERE TD.CD_LECTIVO = D.CD_LECTIVO AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ? ) ";

	/**
	 * Returns at most one row because it matches on the institution code; a non-public institution
	 * gives no row.
	 */
	private final String Q_FIND_BY_ID = " select i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr from siges.t_tbinstituic i where i.cd_instituic = ? and i.CD_PUBLICO='S' ";
	/**
	 * rownum = 1 stops after the first row that satisfies the other predicates; with no ORDER BY,
	 * which institution counts as the default is up to the database.
	 */
	private final String Q_FIND_DEFAULT_BY_HORARIOS = "select distinct i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr from csh.t_config_instituicao ci, siges.t_tbinstituic i where ci.cd_instituicao = i.cd_instituic and rownum = 1 AND i.CD_PUBLICO='S' ";
	/**
	 * FROM list only (aliases i, c, t) with no WHERE; findByTurma always appends the WHERE
	 * fragments after it.
	 */
	private final String Q_FIND_INSTITUIC_WEBCT_BASE =
					"select distinct i.cd_instituic as CdInstituic, " +
                            "i.ds_instituic as DsInstituic, " +
                            "i.ds_inst_abr as DsInstAbr " +
							" from siges.t_tbinstituic i, cse.t_cursos c, cse.t_turma t ";

	/**
    * Get All instituicoes by Horarios of Aluno
    * @param codAluno
    * @param codCurso
    * @throws java.sql.SQLException
    * @return
    */
	@Override
    public ArrayList<InstituicaoData> findByHorarioAluno(Integer codCurso, Long codAluno, String tipoHorario)
			throws java.sql.SQLException {
		// Only codCurso and tipoHorario affect the query built here.
		ArrayList<InstituicaoData> result					= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;
			String						query					= null;

		try {
			conn			= SigesNetDataUtil.getSigesConnection();

			// Any value other than "R", including null, selects the work-schedule student query.
			if ("R".equals(tipoHorario)) {
				query		= A_FIND_ALL_INSTITUICOES_HORARIO_REFERENCIA;
			} else {
				query		= Q_FIND_ALL_BY_HORARIOS_TRABALHO_ALUNO;
			}

			// Relies on both base queries ending with a space, since this clause begins with AND
			// and no separator of its own.
			if(codCurso != null){
				query += "AND (I.CD_INSTITUIC) IN (" +
							"      SELECT NVL(CUR.CD_INSTITUIC,I.CD_INSTITUIC) FROM CSE.T_CURSOS CUR WHERE CUR.CD_CURSO = ? AND CUR.CD_PUBLICO='S') ";
			}

			// The statement is prepared only after the optional clause is appended, so the
			// placeholder count matches the binding below.
			prepStat			= conn.prepareStatement( query );

			if(codCurso != null){
				// The course filter is the only placeholder, so it is always parameter 1 when
				// present.
				prepStat.setLong( 1, codCurso.longValue() );
			}
			ResultSet res		= prepStat.executeQuery();
			// Rows are mapped before the finally block closes the statement, since the result set
			// is no longer usable afterwards.
			result				= curListRowsData(res, DATA_OBJECT_CLASS);

		} finally {
			// The statement is closed before the connection; under JDBC closing it also closes its
			// result set, and Throwables from closing are swallowed so an SQLException from the
			// try block still reaches the caller.
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		// Remains null only when an exception is thrown, in which case this line is not reached.
		return result;
	}

	/**
	 * Get All Instituicoes By Horario da Turma
	 * @param codCurso
	 * @param turmaUnica
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public ArrayList<InstituicaoData> findByHorarioTurmaUnica(Integer codCurso, String turmaUnica, String tipoHorario)
			throws java.sql.SQLException {
		ArrayList<InstituicaoData> result		= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			// Both queries share the same three placeholders, so the bindings below are the same
			// whichever branch runs.
			conn			= SigesNetDataUtil.getSigesConnection();

			if ("R".equals(tipoHorario)) {
				prepStat	= conn.prepareStatement(Q_FIND_ALL_BY_HORARIOS_REFERENCIA_TURMA_UNICA);
			} else {
				prepStat	= conn.prepareStatement(Q_FIND_ALL_BY_HORARIOS_TRABALHO_TURMA_UNICA);
			}

			// codCurso must be non-null, since unboxing null throws NullPointerException; it fills
			// the course subquery and the class subquery, as positions 1 and 2.
			prepStat.setLong( 1, codCurso.longValue() );
			prepStat.setLong( 2, codCurso.longValue() );
			// Compared directly with TURMA_UNICA in the class subquery.
			prepStat.setString( 3, turmaUnica );
			ResultSet res			= prepStat.executeQuery();
			result					= curListRowsData(res, DATA_OBJECT_CLASS);

		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return result;
	}

	/**
	 * Get the Instituicao By the Docente
	 * @param codDocente
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public ArrayList<InstituicaoData> findByHorarioDocente(Integer codDocente, String tipoHorario)
			throws java.sql.SQLException {
		ArrayList<InstituicaoData> result	= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			// The teacher filter is the only placeholder in either query.
			conn			= SigesNetDataUtil.getSigesConnection();
			// Prepare Statement
			if ("R".equals(tipoHorario)) {
				prepStat	= conn.prepareStatement( Q_FIND_ALL_BY_HORARIOS_REFERENCIA_DOCENTE );
			} else {
				prepStat	= conn.prepareStatement( Q_FIND_ALL_BY_HORARIOS_TRABALHO_DOCENTE );
			}

			// codDocente is unboxed, so a null code fails with NullPointerException before the
			// query runs.
			prepStat.setLong( 1, codDocente.longValue() );
			ResultSet res			= prepStat.executeQuery();
			result				= curListRowsData(res, DATA_OBJECT_CLASS);

		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return result;
	}

	/**
	 * Get All Instituicoes By Horario da Disciplina
	 * @param codDiscip
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public ArrayList<InstituicaoData> findByHorarioDisciplina(Long codDiscip, String tipoHorario)
			throws java.sql.SQLException {
		ArrayList<InstituicaoData> result		= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			// The discipline query runs over reference details for "R" and over lesson details
			// otherwise.
			conn			= SigesNetDataUtil.getSigesConnection();
			// Prepare Statement
			if ("R".equals(tipoHorario)) {
				prepStat	= conn.prepareStatement( Q_FIND_ALL_BY_HORARIOS_REFERENCIA_DISCIP );
			} else {
				prepStat	= conn.prepareStatement( Q_FIND_ALL_BY_HORARIOS_TRABALHO_DISCIP );
			}

			// codDiscip must be non-null for the same unboxing reason.
			prepStat.setLong( 1, codDiscip.longValue() );
			ResultSet res			= prepStat.executeQuery();
			result					= curListRowsData(res, DATA_OBJECT_CLASS);

		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return result;
	}

	/**
	 * Count the instituicoes which have set hours
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public int countInstituicaoWithHorarios()
			throws java.sql.SQLException {
		int result							= 0;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			conn			= SigesNetDataUtil.getSigesConnection();
			// Counts configured institution codes without the public flag, so it may differ from
			// the size of findAllByHorarios.
			prepStat		= conn.prepareStatement( Q_COUNT_WITH_HORARIOS );
			ResultSet res	= prepStat.executeQuery();
			// An aggregate query returns one row, so result is normally overwritten; the initial 0
			// covers the case of no row.
			if ( res.next() ) {
				result		= res.getInt(1);
			}
		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return result;
	}

	/**
	 * Find all Instituicoes
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public ArrayList<InstituicaoData> findAll() throws java.sql.SQLException{
		ArrayList<InstituicaoData> res					= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			// Takes no parameters; the statement is executed as soon as it is prepared.
			conn				= SigesNetDataUtil.getSigesConnection();

			// Prepare Statement
			prepStat			= conn.prepareStatement( Q_FIND_ALL );
			ResultSet resSet	= prepStat.executeQuery();

			// Execute
			res					= curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return res;

	}

	/**
	 * Find all Instituicoes By Horario
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public ArrayList<InstituicaoData> findAllByHorarios() throws java.sql.SQLException{
		ArrayList<InstituicaoData> res					= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			// Same flow as findAll, using the configuration join ordered by code.
			conn				= SigesNetDataUtil.getSigesConnection();

			// Prepare Statement
			prepStat			= conn.prepareStatement( Q_FIND_ALL_BY_HORARIOS );
			ResultSet resSet	= prepStat.executeQuery();

			// Execute
			res					= curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return res;

	}

	/**
	 * Find the Default by Horarios
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public InstituicaoData findDefaultInstituicaoByHorarios() throws java.sql.SQLException{
		InstituicaoData res							= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			conn				= SigesNetDataUtil.getSigesConnection();

			// Prepare Statement
			prepStat			= conn.prepareStatement( Q_FIND_DEFAULT_BY_HORARIOS );
			ResultSet resSet	= prepStat.executeQuery();

			// Execute
			if ( resSet.next() ) {
				res				= curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return res;

	}

	/**
	 * Find the Instituicao by ID
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public InstituicaoData findInstituicaoById(Integer codInstituic) throws java.sql.SQLException{
		InstituicaoData res							= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			// Returns null when the code is unknown or the institution is not public.
			conn				= SigesNetDataUtil.getSigesConnection();

			// Prepare Statement
			prepStat			= conn.prepareStatement( Q_FIND_BY_ID );
			// setInt unboxes codInstituic, so a null argument throws NullPointerException.
			prepStat.setInt(1,codInstituic);
			ResultSet resSet	= prepStat.executeQuery();

			// Execute
			if ( resSet.next() ) {
				res				= curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return res;

	}

	/**
	 * Find the Instituicoes which has hours
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public ArrayList<InstituicaoData> findInstituicoesComHorario() throws java.sql.SQLException{
		ArrayList<InstituicaoData> result					= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			conn			= SigesNetDataUtil.getSigesConnection();
			// Prepare Statement
			prepStat		= conn.prepareStatement( A_FIND_ALL_INSTITUICOES_COM_HORARIO );
			// No parameters are bound; the result lists public institutions with at least one
			// schedule configuration.
			ResultSet res	= prepStat.executeQuery();
			result			= curListRowsData(res, DATA_OBJECT_CLASS);

		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return result;
	}


	/**
	 * Find Instituicoes By Turma Data
	 * @param cdLectivo
	 * @param cdDuracao
	 * @param tipoTurma
	 * @param turmaUnica
	 * @param cdRegime
	 * @throws java.sql.SQLException
	 * @return
	 */
	@Override
    public ArrayList<InstituicaoData> findByTurma(
			String cdLectivo,
			String cdDuracao,
			String tipoTurma,
			String turmaUnica,
			String cdRegime
			)
			throws java.sql.SQLException {
		ArrayList<InstituicaoData> result					= null;
			Connection					conn					= null;
			PreparedStatement			prepStat				= null;

		try {
			// Appending always starts from the FROM list, then adds fragments in an order that the
			// binding steps below must mirror.
			conn			= SigesNetDataUtil.getSigesConnection();

			// Each call builds a fresh buffer, so the shared constant strings are never modified.
			StringBuffer query	= new StringBuffer(Q_FIND_INSTITUIC_WEBCT_BASE);

			// When turmaUnica is given, the extra table must join the FROM list before the WHERE
			// base, because that fragment references the ttd alias.
			if (turmaUnica != null) {
				query.append(FROM_INSTITUIC_WEBCT_TURMA_UNICA);
				query.append(A_WHERE_INSTITUIC_WEBCT_BASE);
				query.append(A_WHERE_INSTITUIC_WEBCT_TURMA_UNICA);
			} else {
				query.append(A_WHERE_INSTITUIC_WEBCT_BASE);
			}

			// Null arguments leave their filter out entirely rather than matching nulls.
			if (tipoTurma != null) {
				query.append(A_WHERE_TIPO_TURMA);
			}
			if (cdDuracao != null) {
				query.append(A_WHERE_CD_DURACAO);
			}
			if (cdRegime != null) {
				query.append(A_WHERE_CD_REGIME);
			}
			// Added after all optional filters, so it never needs a leading placeholder.
			query.append(A_WHERE_CD_PUBLICO);

			prepStat			= conn.prepareStatement(query.toString());
			// Parameters are numbered in append order: year, turmaUnica, type prefix twice,
			// duration, regime. Example: turmaUnica "S", tipoTurma "P", cdDuracao null, cdRegime
			// "D" gives 1 year, 2 "S", 3 "P", 4 "P", 5 "D".
			int i				= 1;
			// cdLectivo is always bound, so the WHERE base's placeholder is always position 1.
			prepStat.setString(i++, cdLectivo);

			if (turmaUnica != null) {
				prepStat.setString(i++, turmaUnica);
			}

			// The turma prefix is bound twice: once for LENGTH(?) and once for the comparison
			if (tipoTurma != null) {
				prepStat.setString(i++, tipoTurma);
				prepStat.setString(i++, tipoTurma);
			}
			if (cdDuracao != null) {
				// Skipped when null, so a later regime value moves one position earlier.
				prepStat.setString(i++, cdDuracao);
			}
			if (cdRegime != null) {
				prepStat.setString(i++, cdRegime);
			}

			ResultSet res			= prepStat.executeQuery();
			// The mapped list reflects DISTINCT over institution columns, so one institution with
			// many matching classes appears once.
			result					= curListRowsData(res, DATA_OBJECT_CLASS);

		} finally {
			try {
				if ( prepStat != null ) prepStat.close();
			} catch ( Throwable ignore ) {
			}
			try {
				if ( conn != null ) conn.close();
			} catch ( Throwable ignore ) {
			}
		}
		return result;
	}
}
