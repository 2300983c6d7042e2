/*
 * Supplies the AnoLectivoHome lookups of lectivo codes against an Oracle database. Each finder
 * opens a connection from SigesNetDataUtil and binds its arguments to one fixed SQL text. It then
 * passes the result set to the inherited mappers curListRowsData (for a list) or curRowData (for
 * one row), with DATA_OBJECT_CLASS. Two methods instead call stored PL/SQL functions and return
 * the string they produce. Every query yields the same pair of columns: the raw code as CdLectivo
 * and its text from siges.p_calc.lect_formatado as CdLectivoForm. The only state kept between
 * calls is the static instance handed out by getHome, so calls need no particular order.
 */
package model.cse.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class AnoLectivoOracleHome extends AnoLectivoHome {
	
	/**
	 * Lists public lectivos (cd_publico='S') whose period has already started, newest code first.
	 * The start is compared with sysdate, the database clock, not the application server's.
	 * DISTINCT leaves one row per code even when several periods share it, because the formatted
	 * column depends only on the code.
	 */
	private static final String Q_FIND_ALL = " select distinct cd_lectivo as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm " +
											 " from cse.t_tbperiodolectivo " +
											 " where dt_inicio < sysdate  AND cd_publico='S'  order by cd_lectivo desc ";
	/**
	 * Unlike Q_FIND_ALL there is no start-date test, so a public lectivo that has not begun is
	 * still found. A code that is not public yields no row.
	 */
	private static final String Q_FIND_BY_ID = " select distinct cd_lectivo as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm " +
											   " from cse.t_tbperiodolectivo " +
											   " where cd_lectivo = ? and cd_publico='S' ";
	/**
	 * Binds course first, then student. Without DISTINCT it returns one row per matching histalun
	 * record, so the same code can appear more than once in the list.
	 */
	private static final String Q_FIND_BY_CURSO_ALUNO = " select CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm " +
										 				" from histalun " +
										 				" where cd_curso=? and cd_aluno=? order by CD_LECTIVO desc ";
	/**
	 * Distinct codes of the pautas carrying the given docente, newest first. The docente is bound
	 * as a string.
	 */
	private static final String Q_FIND_BY_DOCENTE_OF_PAUTA = "select distinct CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
			 												 " from lnd.t_pautas " +
			 												 " where cd_docente = ? order by CD_LECTIVO desc ";
	/**
	 * Same shape as Q_FIND_BY_DOCENTE_OF_PAUTA, but reads the docente history table instead of
	 * pautas.
	 */
	private static final String Q_FIND_BY_HIST_DOCENTE = "select distinct CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
			 											 " from csd.t_historico_docente " +
			 											 " where cd_docente = ? order by CD_LECTIVO desc ";
	/**
	 * Codes configured for one institution, newest first, one row per code.
	 */
	private static final String Q_FIND_BY_INSTITUICAO = "select distinct CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
											  " from csh.t_config_instituicao " +
											  " where cd_instituicao = ? order by CD_LECTIVO desc ";
	private static final String Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_ALUNO = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
			   															  " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
			   															  "FROM CSH.T_CONFIGURACAO_HORARIO C " +
			   															  "WHERE C.CD_INSTITUICAO = ? ";
	/**
	 * Reference-schedule codes of an institution whose CAMPO_REFERENCIA appears in a
	 * T_DETALHE_HORARIO_REF row for the given discipline. It binds institution, then discipline.
	 * There is no ORDER BY, so the database decides the list order.
	 */
	private static final String Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_DISCIP = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
															  			   " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
															  			   "FROM CSH.T_CONFIGURACAO_HORARIO C " +
															  			   "WHERE C.CD_INSTITUICAO = ? AND C.CAMPO_REFERENCIA IN ( " +
																		   "SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_HORARIO_REF D " +
																		   "WHERE D.CD_DISCIP = ? )";
	/**
	 * Same as the discipline variant above, but the reference detail rows are matched on
	 * CD_DOCENTE.
	 */
	private static final String Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_DOCENTE = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
															  			   " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
															  			   "FROM CSH.T_CONFIGURACAO_HORARIO C " +
															  			   "WHERE C.CD_INSTITUICAO = ? AND C.CAMPO_REFERENCIA IN ( " +
																		   "SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_HORARIO_REF D " +
																		   "WHERE D.CD_DOCENTE = ? )";
	/**
	 * Binds institution, course and the TURMA_UNICA flag in that order. The correlated test
	 * TD.CD_LECTIVO = D.CD_LECTIVO only accepts class-discipline rows from the same lectivo as the
	 * detail row. A discipline listed for the course in one lectivo therefore does not admit
	 * detail rows of other lectivos.
	 */
	private static final String Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_TURMA_UNICA = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
																				" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
																				"FROM CSH.T_CONFIGURACAO_HORARIO C " +
																				"WHERE C.CD_INSTITUICAO = ? AND C.CAMPO_REFERENCIA IN ( " +
																				"SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_HORARIO_REF D " +
																				" WHERE D.CD_DISCIP IN ( SELECT TD.CD_DISCIP " +
																										" FROM CSE.T_TURMAS_TURDIS TD " +
																										" WHERE TD.CD_LECTIVO = D.CD_LECTIVO " +
																										" AND TD.CD_CURSO = ? " +
																										" AND TD.TURMA_UNICA = ? ))";
	/**
	 * Ends on its last WHERE condition with no ORDER BY, which is what lets
	 * findByInstituicaoWithHorario append its own ordering clause.
	 */
	private static final String Q_ALL_LECTIVOS_HORARIO_REFERENCIA = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
			   													    " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
			   													    "FROM CSH.T_CONFIGURACAO_HORARIO C " +
			   													    "WHERE C.CD_INSTITUICAO = ? ";
	private static final String Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_ALUNO = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
   																		   " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
   																		   " FROM CSH.T_CONFIGURACAO_HORARIO C " +
   																		   "WHERE C.CD_INSTITUICAO = ? ";
	/**
	 * Work-schedule counterpart of the reference discipline query: detail rows come from
	 * T_DETALHE_AULA instead of T_DETALHE_HORARIO_REF.
	 */
	private static final String Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_DISCIP = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
   			  			   															  " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
   			  			   															  " FROM CSH.T_CONFIGURACAO_HORARIO C " +
   			  			   															  "WHERE C.CD_INSTITUICAO = ? AND C.CAMPO_REFERENCIA IN ( " +
   			  																		  "SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_AULA D " +
   			  																		  "WHERE D.CD_DISCIP = ? )";
	/**
	 * Work-schedule counterpart of the reference docente query, again reading T_DETALHE_AULA.
	 */
	private static final String Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_DOCENTE = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
   			  			   															  " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
   			  			   															  " FROM CSH.T_CONFIGURACAO_HORARIO C " +
   			  			   															  "WHERE C.CD_INSTITUICAO = ? AND C.CAMPO_REFERENCIA IN ( " +
   			  																		  "SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_AULA D " +
   			  																		  "WHERE D.CD_DOCENTE = ? )";
	/**
	 * Work-schedule counterpart of the single-class query. Its parameters and correlated lectivo
	 * test are the same, but detail rows come from T_DETALHE_AULA.
	 */
	private static final String Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_TURMA_UNICA = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
			   																 " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
			   																 " FROM CSH.T_CONFIGURACAO_HORARIO C " +
			   																 "WHERE C.CD_INSTITUICAO = ? AND C.CAMPO_REFERENCIA IN ( " +
			   																 "SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_AULA D " +
			   																 " WHERE D.CD_DISCIP IN ( SELECT TD.CD_DISCIP " +
			   																						" FROM CSE.T_TURMAS_TURDIS TD " +
			   																						" WHERE TD.CD_LECTIVO = D.CD_LECTIVO " +
			   																						" AND TD.CD_CURSO = ? " +
			   																						" AND TD.TURMA_UNICA = ? ))";
	private static final String Q_ALL_LECTIVOS_HORARIO_TRABALHO = "SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, " +
				   												  " SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm " +
				   												  " FROM CSH.T_CONFIGURACAO_HORARIO C " +
				   												  "WHERE C.CD_INSTITUICAO = ? ";
	
	/**
	 * Finds the lectivo whose teaching period at the given institution contains a timestamp.
	 * BETWEEN includes both DATA_INICIAL and DATA_FINAL, so a timestamp equal to either bound
	 * still matches.
	 */
	private static final String Q_ANO_LECTIVO_OF_DATE = "select distinct CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
			                                            "from SIGES.T_PERIODOS_LECCIONACAO "+
			                                            " where CD_INSTITUICAO = ? AND ? between DATA_INICIAL and DATA_FINAL ";
	
	/**
	 * Anonymous PL/SQL block. The function result fills the out parameter at index 1, and course
	 * and student take indexes 2 and 3, as findLastLectivo binds them.
	 */
	private static final String F_LAST_LECTIVO = "BEGIN :res:=cse.p_manu_cse.last_lectivo(?,?); END;";
	
	// informação do último lectivo de propinas
	private static final String Q_FIND_LAST_LECTIVO_PROPINA = "select max(item.CD_LECT_ALU) as cdLectivo, siges.p_calc.lect_formatado(max(item.CD_LECT_ALU)) as cdLectivoForm "+
															  "from cxa.T_ITEMSCC item " +
															  "where item.CD_TIPO_ITEM='P' and item.NR_CONTA=?";
	
	/**
	 * The function result is bound first, so the listed parameters 1 to 7 sit at JDBC indexes 2 to
	 * 8. The function's eighth argument is the fixed literal 'S', never a bind.
	 */
	private static final String Q_VALIDA_A_S_CURRICULAR =
		  		// Parameters:
		  		// 1- Lectivo
		  		// 2- CD_CURSO
		  		// 3- CD_ALUNO
		  		// 4- CD_A_S_CUR
		  		// 5- CD_PLANO
		  		// 6- CD_PERCURSO
		  		// 7- CD_RAMO
				"\tBEGIN :RES:= CSE.P_VALIDACAO_REGRAS.VALIDAR_A_S_CURRICULAR(?, ?, ?, ?,?,?,?,'S'); END; ";

	
	/**
	 * Built by the static initializer when the class loads, and no code in this class reassigns
	 * it.
	 */
	private static AnoLectivoOracleHome instance = null;
	static {
		instance = new AnoLectivoOracleHome();
	}
	
	/**
	 * Every caller receives the same object created at class load.
	 */
	public static synchronized AnoLectivoOracleHome getHome() {
		return instance;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#checkASCurricular(java.lang.String, java.lang.Integer, java.lang.Long, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer)
	 */
	public String checkASCurricular(String cdLectivo, Integer cdCurso, Long cdAluno, Integer cdASCur, Integer cdPlano, Integer cdPEspecial, Integer cdRamo) throws SQLException {
		Connection conn = null;
		CallableStatement callStatement = null;
		String res = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Binds use a running index, so inserting or reordering one bind line shifts every
			// later index.
			int i =1;
			callStatement = conn.prepareCall(Q_VALIDA_A_S_CURRICULAR);
			// Index 1 is the :RES out parameter, read back as CHAR. The seven inputs then take
			// indexes 2 through 8: cdLectivo lands on 2 and cdRamo on 8.
			callStatement.registerOutParameter(i++,java.sql.Types.CHAR);			
			callStatement.setString(i++,cdLectivo);
			// Integer and Long arguments are unboxed here, so a null argument throws
			// NullPointerException before execute runs.
			callStatement.setInt   (i++,cdCurso);
			callStatement.setLong  (i++,cdAluno);
			callStatement.setInt   (i++,cdASCur);
			callStatement.setInt   (i++,cdPlano);
			callStatement.setInt   (i++,cdPEspecial);
			callStatement.setInt   (i++,cdRamo);	
			callStatement.execute();
			// Read by the fixed index 1, since i has already advanced to 9 after the last bind.
			res = callStatement.getString(1);
		}
		finally {
			// Each close has its own try, so a failure closing the statement still lets the
			// connection close. Close errors are swallowed, so they never replace an SQLException
			// thrown in the try block. The statement is closed before its connection.
			try {
				if (callStatement != null) callStatement.close();
			} catch (Throwable t) {}
			try {
				if (conn != null) conn.close();
			} catch (Throwable t) {}
		}			
		// Null only when the PL/SQL function returns NULL; any database error leaves the method as
		// an SQLException instead.
		return res;	
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findAll()
	 */
	public ArrayList<AnoLectivoData> findAll() throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_ALL);
			ResultSet resSet = prepStat.executeQuery();
			// No separate close of resSet is needed, because closing prepStat in the finally block
			// also closes the result set it produced.
			res = curListRowsData(resSet,DATA_OBJECT_CLASS);
				
		} finally{
			try{if (prepStat!= null) prepStat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByCursoAndAluno(java.lang.Integer, java.lang.Long)
	 */
	public ArrayList<AnoLectivoData> findByCursoAndAluno(Integer codCurso, Long codAluno) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement( Q_FIND_BY_CURSO_ALUNO );
			// Bind order follows Q_FIND_BY_CURSO_ALUNO: course at 1, student at 2. A null argument
			// fails while unboxing.
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData( resSet , DATA_OBJECT_CLASS );
		} finally {
			try{if (prepStat != null) prepStat.close();}catch ( Throwable t ){}
			try{if (conn != null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByDate(java.lang.Integer, java.sql.Timestamp)
	 */
	public AnoLectivoData findByDate(Integer cdInstituicao, Timestamp date) throws SQLException {
		AnoLectivoData res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.prepareStatement(Q_ANO_LECTIVO_OF_DATE);
			stat.setInt(1, cdInstituicao);
			stat.setTimestamp(2, date);
			ResultSet resSet = stat.executeQuery();
			// Only the first row is mapped. Q_ANO_LECTIVO_OF_DATE has no ORDER BY, so if periods
			// of two lectivos both contain the date, the database decides which one comes first.
			// When no period contains the date, the result stays null.
			if (resSet.next()) {
				res = curRowData(resSet, DATA_OBJECT_CLASS);
			}			
		}
		finally {
			try{if (stat != null) stat.close();}catch(Throwable t){}
			try{if (conn != null) conn.close();}catch(Throwable t){}	
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByDocenteOfPauta(java.lang.String)
	 */
	public ArrayList<AnoLectivoData> findByDocenteOfPauta(String _cdDocente) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.prepareStatement(Q_FIND_BY_DOCENTE_OF_PAUTA);
			// The docente code is bound as a string here, whereas findByInstituicaoDocente binds
			// an Integer.
			stat.setString(1, _cdDocente);
			ResultSet resSet = stat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
				
		} finally{
			try{if (stat!= null) stat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByHistDocente(java.lang.String)
	 */
	public ArrayList<AnoLectivoData> findByHistDocente(String _cdDocente) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.prepareStatement(Q_FIND_BY_HIST_DOCENTE);
			stat.setString(1, _cdDocente);
			ResultSet resSet = stat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
				
		} finally{
			try{if (stat!= null) stat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findById(java.lang.String)
	 */
	public AnoLectivoData findById(String anoLect) throws SQLException{
		AnoLectivoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setString(1, anoLect);
			ResultSet resSet = prepStat.executeQuery();
			// DISTINCT on the code leaves at most one row, so a single next() suffices. A missing
			// or non-public code leaves res null.
			if (resSet.next()) res = curRowData(resSet,DATA_OBJECT_CLASS);
				
		} finally{
			try{if (prepStat!= null) prepStat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByInstituicao(java.lang.Integer)
	 */
	public ArrayList<AnoLectivoData> findByInstituicao( Integer _cdInstituicao ) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			// prepareCall returns a CallableStatement, which extends PreparedStatement, so a plain
			// SELECT runs through it with ordinary positional binds.
			stat = conn.prepareCall(Q_FIND_BY_INSTITUICAO);
			stat.setInt( 1, _cdInstituicao );
			ResultSet resSet = stat.executeQuery();
			res = curListRowsData( resSet , DATA_OBJECT_CLASS );
				
		} finally{
			try{if (stat!= null) stat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByInstituicaoDisciplina(java.lang.Integer, java.lang.Long, java.lang.String)
	 */
	public ArrayList<AnoLectivoData> findByInstituicaoDisciplina( Integer codInstituicao, Long codDiscip, String tipoHorario ) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			// "R" selects the reference-schedule query. Any other value, including null, selects
			// the work-schedule query, because "R".equals(null) is false.
			if ("R".equals(tipoHorario))
				stat = conn.prepareCall(Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_DISCIP);
			else
				stat = conn.prepareCall(Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_DISCIP);
			// Both candidate texts take institution at 1 and discipline at 2, so one bind sequence
			// serves either branch.
			stat.setInt( 1, codInstituicao );
			stat.setInt( 2, codDiscip.intValue() );
			ResultSet resSet = stat.executeQuery();
			res = curListRowsData( resSet , DATA_OBJECT_CLASS );
				
		} finally{
			try{if (stat!= null) stat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByInstituicaoDocente(java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	public ArrayList<AnoLectivoData> findByInstituicaoDocente( Integer codInstituicao, Integer codDocente, String tipoHorario ) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			// Same "R"-or-anything-else split as findByInstituicaoDisciplina, here on the docente
			// detail column. Institution binds at 1 and docente at 2.
			if ("R".equals(tipoHorario))
				stat = conn.prepareCall(Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_DOCENTE);
			else
				stat = conn.prepareCall(Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_DOCENTE);
			stat.setInt( 1, codInstituicao );
			stat.setInt( 2, codDocente );
			ResultSet resSet = stat.executeQuery();
			res = curListRowsData( resSet , DATA_OBJECT_CLASS );
				
		} finally{
			try{if (stat!= null) stat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}

	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByInstituicaoTurmaUnica(java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public ArrayList<AnoLectivoData> findByInstituicaoTurmaUnica( Integer codInstituicao, Integer codCurso, String turmaUnica, String tipoHorario ) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			if ("R".equals(tipoHorario))
				stat = conn.prepareCall(Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_TURMA_UNICA);
			else
				stat = conn.prepareCall(Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_TURMA_UNICA);
			// Both variants expect these three binds in this order. turmaUnica is compared with
			// TURMA_UNICA exactly as given.
			stat.setInt( 1, codInstituicao );
			stat.setInt( 2, codCurso );
			stat.setString( 3, turmaUnica );
			ResultSet resSet = stat.executeQuery();
			res = curListRowsData( resSet , DATA_OBJECT_CLASS );
				
		} finally{
			try{if (stat!= null) stat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByInstituicaoWithHorario(java.lang.Integer, java.lang.String)
	 */
	public ArrayList<AnoLectivoData> findByInstituicaoWithHorario(Integer codInstituicao, String tipoHorario) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			// Appended because the base query has no ORDER BY. The leading space keeps it apart
			// from the final bind marker, giving "... = ?  ORDER BY C.CD_LECTIVO DESC ".
			String orderBy = " ORDER BY C.CD_LECTIVO DESC ";
			if ("R".equals(tipoHorario))
				stat = conn.prepareCall(Q_ALL_LECTIVOS_HORARIO_REFERENCIA + orderBy);
			else
				stat = conn.prepareCall(Q_ALL_LECTIVOS_HORARIO_REFERENCIA + orderBy);
			stat.setInt( 1, codInstituicao );
			ResultSet resSet = stat.executeQuery();
			res = curListRowsData( resSet , DATA_OBJECT_CLASS );
				
		} finally{
			try{if (stat!= null) stat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findLastAnoLectivoWithPropinas(java.lang.Long)
	 */
	public AnoLectivoData findLastAnoLectivoWithPropinas(Long codConta) throws SQLException {
		AnoLectivoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_LAST_LECTIVO_PROPINA);
			// The account number is the only bind and is unboxed, so a null codConta throws
			// NullPointerException.
			prepStat.setLong(1, codConta);
			ResultSet resSet = prepStat.executeQuery();
			// MAX without GROUP BY always yields exactly one row, so next() is true even for an
			// account with no items of type 'P'. That row then holds NULL in both columns and is
			// still passed to curRowData.
			if (resSet.next()) res = curRowData(resSet,DATA_OBJECT_CLASS);	
		} finally{
			try{if (prepStat!= null) prepStat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;

	}

	/*
	 * (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findLastLectivo(java.lang.Integer, java.lang.Long)
	 */
	public String findLastLectivo(Integer codCurso, Long codAluno) throws SQLException {
		String res = null;
		Connection conn = null;
		CallableStatement callStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			callStat = conn.prepareCall(F_LAST_LECTIVO); 
			// Registered as VARCHAR to receive the function's result through :res. Course and
			// student are unboxed with intValue and longValue, so a null argument throws
			// NullPointerException.
			callStat.registerOutParameter(1,java.sql.Types.VARCHAR);
			callStat.setInt(2,codCurso.intValue());
			callStat.setLong(3,codAluno.longValue());
			callStat.execute();
			// Null when the function result is NULL. Database errors propagate as SQLException
			// after the finally block closes the call and connection.
			res = callStat.getString(1);
		} finally{
			try{if (callStat!= null) callStat.close();}catch ( Throwable t ){}
			try{if (conn!= null) conn.close();}catch ( Throwable t ){}
		}
		return res;
	}
	
}
