/*
 * Reads schedule periods from the Oracle tables. Each finder takes a connection from
 * SigesNetDataUtil and prepares one of the static SQL strings. It binds the institution and
 * school-year codes first and any extra filters after them, then turns the rows into
 * PeriodoHorarioData through inherited helpers. Queries are built by joining fragments, so the
 * order of appended fragments must match the order of bound parameters. The ...Date finders add a
 * today-in-range filter and return one row or null. The others return a list. Calls share no state
 * other than the lazily created singleton.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.SigesNetDataUtil;

/**
 * Classe para acesso aos dados dos Periodos de horario  
 */
public class PeriodoHorarioOracleHome extends PeriodoHorarioHome {

	/**
	 * Holds the single instance returned by getHome. It is null until the first call.
	 */
	private static PeriodoHorarioOracleHome instance=null;
	
	
	/**
	 * Appended after Q_SIMPLE_FINDER, whose WHERE clause already holds the join, so it starts with
	 * AND. It adds two parameters: institution, then year.
	 */
	private static final String WHERE_INSTITUICAO_LECTIVO = " AND t.CD_INSTITUICAO = ? and t.CD_LECTIVO = ? ";
	/**
	 * Marker text in Q_PERIODOS_ALUNOS_PRE_INSCRI. It is replaced by a literal tuple list before
	 * the statement is prepared, so it is not a bind parameter.
	 */
	private static final String LISTA_DISCIP_TURMAS = "#LISTA_DISCIP_TURMAS#";
	/**
	 * Keeps only disciplines listed in CSE.T_TURMAS_TURDIS for the detail row's school year, the
	 * given course and the given TURMA_UNICA value. It adds two parameters, course then flag,
	 * after the base query's two.
	 */
	private static final String AND_TURMA_UNICA = "AND (D.CD_DISCIP) IN ( SELECT TD.CD_DISCIP FROM CSE.T_TURMAS_TURDIS TD WHERE TD.CD_LECTIVO = D.CD_LECTIVO AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ? ) ";
	/**
	 * Each of these two fragments adds one parameter after the base query's institution and year.
	 * They filter the detail rows by teacher or by discipline.
	 */
	private static final String Q_AND_DOCENTE="AND D.CD_DOCENTE = ? ";
	private static final String Q_AND_DISCIPLINA=" AND D.CD_DISCIP = ? ";
	
	/**
	 * Base query for the reference-schedule searches. It links detail rows to reference lessons by
	 * CAMPO_REFERENCIA and NR_AULA, links the configuration to the period by institution and year,
	 * and links each lesson to its period. DISTINCT collapses the many detail rows of one period
	 * into a single row. Unlike the other queries, it returns no CdLectivo column. Its two
	 * parameters are institution then year, and appended fragments add theirs after these.
	 */
	private static final String Q_BASE_PERIODO_HORARIO = "SELECT DISTINCT p.id_per_horario AS IdPeriodo, " +
			" C.CD_INSTITUICAO AS CdInstituicao, " +
			" TBPH.DESCRICAO AS Descricao , " +
			" to_char(TBPH.DT_INICIO,'DD-MM-YYYY') AS DtInicio, " +
			" to_char(TBPH.DT_FIM, 'DD-MM-YYYY') AS DtFim" +
			" FROM CSH.T_DETALHE_HORARIO_REF D, " +
			"CSH.T_CONFIGURACAO_HORARIO C, " +
			"CSH.T_HORARIO_REFERENCIA H , " +
			"CSH.T_PERIODO_HORARIO P, " +
			"CSH.T_TBPERIODO_HORARIO TBPH " +
			"  WHERE TBPH.ID = P.ID_PER_HORARIO AND H.CAMPO_REFERENCIA = C.CAMPO_REFERENCIA " +
			" AND H.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA " +
			" AND C.CD_INSTITUICAO = P.CD_INSTITUICAO " +
			" AND C.CD_LECTIVO = P.CD_LECTIVO " +
			" AND H.ID_PERIODO = P.ID_PER_HORARIO " +
			" AND H.NR_AULA = D.NR_AULA " +
			" AND C.CD_INSTITUICAO = ? " +
			" AND C.CD_LECTIVO = ? ";
	
	/**
	 * Base query plus the single-class filter, giving four parameters: institution, year, course,
	 * flag.
	 */
	private static final String Q_PERIODO_HORARIO_TURMA_UNICA = Q_BASE_PERIODO_HORARIO+AND_TURMA_UNICA;
	
	/**
	 * Periods in which a student has enrolled classes, with enrolment duration matched to the
	 * detail row's period. The nested DECODE yields 'S' when the detail row's class equals any of
	 * the enrolment's T, P, TP or L class columns. Pairing (discipline,'S') therefore keeps a row
	 * only when the student is enrolled in that discipline and in that class. Enrolments with
	 * CD_STATUS 5 are ignored. Parameters: institution, year, course, student.
	 */
	private static final String Q_PERIODOS_ALUNOS_INSCRI = "select distinct PH.CD_INSTITUICAO as CdInstituicao, "  +
			"PH.CD_LECTIVO as CdLectivo, " +
			"O.ID_PERIODO as IdPeriodo, " +
			"DESCRICAO as Descricao, " +
			"TO_CHAR(DT_INICIO,'DD-MM-YYYY') as DtInicio, " +
			"TO_CHAR(DT_FIM,'DD-MM-YYYY') as DtFim " +
			"FROM CSH.T_DETALHE_HORARIO_REF DA, " +
			"CSH.T_HORARIO_REFERENCIA O, " +
			"CSH.T_CONFIGURACAO_HORARIO CH, " +

	"CSH.T_PERIODO_HORARIO PH" +
	" , CSH.T_TBPERIODO_HORARIO TBPH " +
	"  WHERE PH.ID_PER_HORARIO = TBPH.ID AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA " +
	" AND O.NR_AULA = DA.NR_AULA " +
	" AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA " +
	" AND PH.CD_INSTITUICAO = CH.CD_INSTITUICAO " +
	" AND PH.CD_LECTIVO = CH.CD_LECTIVO " +
	" AND PH.Id_Per_Horario = O.ID_PERIODO " +
	" AND CH.CD_INSTITUICAO = ? " +
	" AND CH.CD_LECTIVO = ? " +
	" AND (DA.CD_DISCIP,'S') IN ( " +
	" SELECT CD_DISCIP, DECODE(CD_TURMA_T,DA.CD_TURMA,'S', " +
	" DECODE(CD_TURMA_P,DA.CD_TURMA,'S', " +
	" DECODE(CD_TURMA_TP,DA.CD_TURMA,'S', " +
	" DECODE(CD_TURMA_L,DA.CD_TURMA,'S','N')))) " +
	" FROM CSE.T_INSCRI I " +
	" WHERE I.CD_LECTIVO = DA.CD_LECTIVO " +
	" AND I.CD_DURACAO = DA.CD_PERIODO AND CD_CURSO = ? " +
	" AND CD_ALUNO = ? AND CD_STATUS <> 5 ) ";
	
	/**
	 * Like the enrolment query, but the (period, discipline, class) triples come from a literal
	 * list spliced in at the marker, so only institution and year are bound. For example, the list
	 * "(1,100,'A'),(1,200,'B')" makes the last condition read IN ((1,100,'A'),(1,200,'B') ).
	 */
	private static final String Q_PERIODOS_ALUNOS_PRE_INSCRI = "select distinct ch.CD_INSTITUICAO as CdInstituicao " +
			",ch.CD_LECTIVO as CdLectivo " +
			",o.ID_PERIODO as IdPeriodo " +
			",DESCRICAO as Descricao " +
			",TO_CHAR(DT_INICIO, 'DD-MM-YYYY') as DtInicio " +
			",TO_CHAR(DT_FIM, 'DD-MM-YYYY') as DtFim" +
			" from csh.t_periodo_horario      t " +
			" , CSH.T_TBPERIODO_HORARIO TBPH," +
			"  CSH.T_DETALHE_HORARIO_REF  DA," +
			"  CSH.T_HORARIO_REFERENCIA   O," +
			"  CSH.T_CONFIGURACAO_HORARIO CH" +
			"  WHERE t.id_per_horario = tbph.id " +
			"  AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA " +
			" AND O.NR_AULA = DA.NR_AULA " +
			" AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA " +
			" AND T.CD_INSTITUICAO = CH.CD_INSTITUICAO " +
			" AND T.CD_LECTIVO = CH.CD_LECTIVO " +
			" AND T.Id_Per_Horario = O.ID_PERIODO" +
			" AND ch.CD_INSTITUICAO = ? " +
			" and ch.CD_LECTIVO = ? " +
			" AND (DA.CD_PERIODO, DA.CD_DISCIP, DA.CD_TURMA)" +
			" IN ( "+ LISTA_DISCIP_TURMAS +") ";
	
	/**
	 * Periods for one discipline within one schedule period, limited to disciplines with
	 * CD_PUBLICO = 'S'. Parameters bind in the order institution, year, period, then discipline.
	 */
	private static final String Q_PERIODOS_HORARIO = "select distinct ph.CD_INSTITUICAO as CdInstituicao " +
			",ph.CD_LECTIVO as CdLectivo " +
			",ph.id_per_horario as IdPeriodo " +
			",DESCRICAO as Descricao " +
			",TO_CHAR(DT_INICIO, 'DD-MM-YYYY') as DtInicio " +
			",TO_CHAR(DT_FIM, 'DD-MM-YYYY') as DtFim" +
			" FROM CSH.T_DETALHE_HORARIO_REF DA," +
			" CSE.T_TBDISCIP D," +
			" CSH.T_HORARIO_REFERENCIA O," +
			" CSH.T_CONFIGURACAO_HORARIO CH ," +
			" CSH.T_PERIODO_HORARIO PH " +
			" , CSH.T_TBPERIODO_HORARIO TBPH " +
			"  WHERE   PH.id_per_horario = tbph.id " +
			"  AND  D.CD_DISCIP = DA.CD_DISCIP " +
			" AND PH.id_per_horario = O.ID_PERIODO " +
			" AND PH.CD_LECTIVO = CH.CD_LECTIVO " +
			" AND PH.CD_INSTITUICAO = CH.CD_INSTITUICAO " +
			" AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA " +
			" AND O.NR_AULA = DA.NR_AULA " +
			" AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA " +
			" AND D.CD_PUBLICO='S' " +
			" AND ch.CD_INSTITUICAO = ? " +
			" and ch.CD_LECTIVO = ? " +
			" AND DA.CD_PERIODO = ? " +
			" AND DA.CD_DISCIP = ? ";
	
	/**
	 * Reads periods straight from the two period tables with no schedule join. Its WHERE clause
	 * holds only the join, so filters are appended as AND fragments. Without any fragment it
	 * returns periods of every institution and year.
	 */
	private static final String Q_SIMPLE_FINDER = "select CD_INSTITUICAO as CdInstituicao" +
			", t.CD_LECTIVO as CdLectivo" +
			", id_per_horario as IdPeriodo" +
			", DESCRICAO as Descricao" +
			", TO_CHAR(DT_INICIO,'DD-MM-YYYY') as DtInicio" +
			", TO_CHAR(DT_FIM,'DD-MM-YYYY') as DtFim" +
			" from csh.t_periodo_horario t " +
			", CSH.T_TBPERIODO_HORARIO TBPH" +
			"  WHERE   t.id_per_horario = tbph.id ";

	
	/**
	 * Compares dates only. TRUNC drops the time of day and BETWEEN includes both ends, so a period
	 * running 01-09 to 31-12 still matches at 23:00 on 31-12. It binds nothing, so appending it
	 * last leaves all parameter positions unchanged.
	 */
	private static final String Q_SYS_DATE = "AND TRUNC(SYSDATE) BETWEEN TRUNC(DT_INICIO) AND TRUNC(DT_FIM) ";
	
	/**
	 * Construtor
	 */
	public PeriodoHorarioOracleHome() {
		
	}
	
	/**
	 * Retorna a instancia da classe
	 * @return a instancia da classe
	 */
	public static synchronized PeriodoHorarioOracleHome getHome() {
		// The method itself is synchronized, so concurrent first calls cannot create two
		// instances.
		if(instance==null) {
			synchronized (PeriodoHorarioOracleHome.class) {
				if(instance==null) { 
					synchronized (PeriodoHorarioOracleHome.class) {
						instance=new PeriodoHorarioOracleHome();
					}
				}
			}
		}
		return instance;
	}



	/**
	 * Lists every period with no institution or year filter.
	 */
	@Override
	public ArrayList<PeriodoHorarioData> findAll() throws SQLException {
	
		ArrayList<PeriodoHorarioData> res=null;
		Connection conn=null;
		PreparedStatement prepStat=null;
		try  {
		
			// A connection is obtained on each call and closed in the finally block. Nothing is
			// kept between calls.
			conn=SigesNetDataUtil.getSigesConnection();
			prepStat=conn.prepareStatement(Q_SIMPLE_FINDER);
			
	      ResultSet resSet=prepStat.executeQuery();
	      res = curListRowsData(resSet,PeriodoHorarioHome.DATA_OBJECT_CLASS);
		} finally {
		
			// Closing the statement also closes its ResultSet under JDBC, so the result set is not
			// closed separately. Errors while closing are swallowed so they cannot replace the
			// query's own SQLException or discard a result already read.
			try {
				if(prepStat!=null) {prepStat.close();}
			} catch(Throwable e) {}
			
			try {
				if(conn!=null) {conn.close();}
			} catch(Throwable e) {}
			
		}
		return res;
	}



	@Override
	public ArrayList<PeriodoHorarioData> findAllByInstituicaoAno(
			Integer cdInstituicao, String cdLectivo) throws SQLException {
		ArrayList<PeriodoHorarioData> res=null;
		Connection conn=null;
		PreparedStatement prepStat=null;

		try   {

			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// The statement ends in "... AND t.CD_INSTITUICAO = ? and t.CD_LECTIVO = ?", bound at
			// positions 1 and 2.
			prepStat=conn.prepareStatement(Q_SIMPLE_FINDER+WHERE_INSTITUICAO_LECTIVO);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			ResultSet resSet=prepStat.executeQuery();
			res=curListRowsData(resSet,PeriodoHorarioHome.DATA_OBJECT_CLASS);
		} finally {

			try {if(prepStat!=null) {prepStat.close();}} catch(Throwable e) {}
			try { if(conn!=null) {conn.close();}}catch(Throwable e) {}

		}
		return res;
	}



	@Override
	public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDisciplina(
			Integer cdInstituicao, String cdLectivo, String cdDisciplina)
			throws SQLException {
		ArrayList<PeriodoHorarioData> res=null;
		Connection conn=null;
		PreparedStatement prepStat=null;

		try   {

			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// The discipline code binds at position 3, after the base query's institution and
			// year.
			prepStat=conn.prepareStatement(Q_BASE_PERIODO_HORARIO+Q_AND_DISCIPLINA);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, cdDisciplina);
			ResultSet resSet=prepStat.executeQuery();
			res=curListRowsData(resSet,DATA_OBJECT_CLASS);
		} finally {

			try {if(prepStat!=null) {prepStat.close();}}catch(Throwable t) {t.printStackTrace();}
			try { if(conn!=null) {conn.close();}}catch(Throwable e) {}

		}
		return res;
	}


	
	@Override
	public PeriodoHorarioData findAllByInstituicaoAnoDisciplinaDate(
			Integer cdInstituicao,String cdLectivo, String cdDisciplina) throws SQLException {
			PeriodoHorarioData res = null;
			Connection conn=null;
			PreparedStatement prepStat=null;
			
			try {
				
				int pos=1;
				conn=SigesNetDataUtil.getSigesConnection();
				// The date filter follows the discipline fragment, so the discipline is still the
				// third parameter.
				prepStat=conn.prepareStatement(Q_BASE_PERIODO_HORARIO+Q_AND_DISCIPLINA+Q_SYS_DATE);
				prepStat.setInt(pos++, cdInstituicao);
				prepStat.setString(pos++, cdLectivo);
				prepStat.setString(pos++, cdDisciplina);				
				ResultSet resSet=prepStat.executeQuery();
			
				// Only the first row is read, and null is returned when no period covers today.
				// The query has no ORDER BY, so if several periods cover today, the database
				// decides which one comes back.
				if (resSet.next()) {
					res = curRowData(resSet, PeriodoHorarioHome.DATA_OBJECT_CLASS);
				}
				
			} finally {
				
				try {
					if (prepStat!=null) {prepStat.close();}
				}catch(Throwable e) {}
				
				try {
					if (conn!=null) {conn.close();}
				} catch (Throwable e) {
					//Não interessa
				}
			}
			return res;
		}



	@Override
	public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDocente(
			Integer cdInstituicao, String cdLectivo, String cdDocente)
			throws SQLException {
		ArrayList<PeriodoHorarioData> res=null;
		Connection conn=null;
		PreparedStatement prepStat=null;

		try   {

			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// The teacher code binds third, after institution and year.
			prepStat=conn.prepareStatement(Q_BASE_PERIODO_HORARIO+Q_AND_DOCENTE);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, cdDocente);
			ResultSet resSet=prepStat.executeQuery();
			res=curListRowsData(resSet,DATA_OBJECT_CLASS);
		} finally {

			try {if(prepStat!=null) {prepStat.close();}}catch(Throwable t) {t.printStackTrace();}
			try { if(conn!=null) {conn.close();}}catch(Throwable e) {}

		}
		return res;
	}


	@Override
	public PeriodoHorarioData findAllByInstituicaoAnoDocenteDate(
			Integer cdInstituicao, String cdLectivo, String cdDocente)
			throws SQLException {
		PeriodoHorarioData res = null;
		Connection conn=null;
		PreparedStatement prepStat=null;
		
		try {
			
			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// Same binding as the list variant. Q_SYS_DATE adds no parameter.
			prepStat=conn.prepareStatement(Q_BASE_PERIODO_HORARIO+Q_AND_DOCENTE+Q_SYS_DATE);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, cdDocente);				
			ResultSet resSet=prepStat.executeQuery();
		
			// At most one period is returned, chosen as the first row. The result stays null when
			// nothing matches.
			if (resSet.next()) {
				res = curRowData(resSet, PeriodoHorarioHome.DATA_OBJECT_CLASS);
				
				
			}
			
		} finally {
			
			try {
				if (prepStat!=null) {prepStat.close();}
			}catch(Throwable e) {}
			
			try {
				if (conn!=null) {conn.close();}
			} catch (Throwable e) {
				//Não interessa
			}
		}
		return res;
	}



	@Override
	public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoTurma(
			Integer cdInstituicao, String cdLectivo, String codCurso,
			String turmaUnica) throws SQLException {
		ArrayList<PeriodoHorarioData> res=null;
		Connection conn=null;
		PreparedStatement prepStat=null;

		try   {

			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// Binds four values in the order the concatenated query expects: institution, year,
			// course, single-class flag.
			prepStat=conn.prepareStatement(Q_PERIODO_HORARIO_TURMA_UNICA);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, codCurso);
			prepStat.setString(pos++, turmaUnica);
			ResultSet resSet=prepStat.executeQuery();
			res=curListRowsData(resSet, PeriodoHorarioHome.DATA_OBJECT_CLASS);
		} finally {

			try {if(prepStat!=null) {prepStat.close();}} catch(Throwable e) {}
			try { if(conn!=null) {conn.close();}}catch(Throwable e) {}

		}
		return res;
	}



	@Override
	public PeriodoHorarioData findAllByInstituicaoAnoTurmaDate(
			Integer cdInstituicao, String cdLectivo, String codCurso,
			String turmaUnica) throws SQLException {
		PeriodoHorarioData res = null;
		Connection conn=null;
		PreparedStatement prepStat=null;
		
		try {
			
			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// The date filter goes after the single-class fragment so its parameters stay at
			// positions 3 and 4.
			prepStat=conn.prepareStatement(Q_PERIODO_HORARIO_TURMA_UNICA+Q_SYS_DATE);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, codCurso);
			prepStat.setString(pos++, turmaUnica);
			ResultSet resSet=prepStat.executeQuery();
		
			if (resSet.next()) {
				res=curRowData(resSet, PeriodoHorarioHome.DATA_OBJECT_CLASS);
				
				
			}
			
		} finally {
			
			try {
				if (prepStat!=null) {prepStat.close();}
			}catch(Throwable e) {}
			
			try {
				if (conn!=null) {conn.close();}
			} catch (Throwable e) {
				//Não interessa
			}
		}
		return res;
	}



	@Override
	public ArrayList<PeriodoHorarioData> findAllByInstituicaoCdLectivo(
			Integer cdInstituicao, String cdLectivo) throws SQLException {
		ArrayList<PeriodoHorarioData> res=null;
		Connection conn=null;
		PreparedStatement prepStat=null;
		try {
			
			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// Only the two base parameters are bound. The result is every period that has
			// reference-schedule detail rows for the institution and year.
			prepStat=conn.prepareStatement(Q_BASE_PERIODO_HORARIO);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			ResultSet resSet=prepStat.executeQuery();
			res=curListRowsData(resSet,PeriodoHorarioHome.DATA_OBJECT_CLASS);
			
		}finally {
			
			try {
				if (prepStat!=null) {prepStat.close();}
			}catch(Throwable e) {}
			
			try {
				if (conn!=null) {conn.close();}
			} catch (Throwable e) {
				//Não interessa
			}
		}
		return res;
	}

	
	@Override
	public PeriodoHorarioData findAllByInstituicaoCdLectivoDate(
			Integer cdInstituicao, String cdLectivo) throws SQLException {

		PeriodoHorarioData res = null;
		Connection conn=null;
		PreparedStatement prepStat=null;
		
		try {
			
			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// Base query restricted to periods covering today. The first row found is returned, or
			// null.
			prepStat=conn.prepareStatement(Q_BASE_PERIODO_HORARIO+Q_SYS_DATE);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			ResultSet resSet=prepStat.executeQuery();
		
			if (resSet.next()) {
				res = curRowData(resSet, PeriodoHorarioHome.DATA_OBJECT_CLASS);
				
				
			}
			
		} finally {

			try {
				if (prepStat!=null) {prepStat.close();}
			}catch(Throwable e) {}
			
			try {
				if (conn!=null) {conn.close();}

			} catch (Throwable e) {
				//Não interessa
			}
		}
		return res;
	}

	


	@Override
	public ArrayList<PeriodoHorarioData> findByInscricoesAluno(
			Integer codInstituicao, String anoLectivo, Integer codCurso,
			Long codAluno) throws SQLException {
			
			ArrayList<PeriodoHorarioData> res=null;
			Connection conn=null;
			PreparedStatement prepStat = null;
			
			try	{
				int pos=1;
				conn=SigesNetDataUtil.getSigesConnection();
				prepStat=conn.prepareStatement(Q_PERIODOS_ALUNOS_INSCRI);
				// Bind order matches the query: institution, year, course, student.
				prepStat.setInt(pos++, codInstituicao);
				prepStat.setString(pos++, anoLectivo);
				prepStat.setInt(pos++, codCurso);
				prepStat.setInt(pos++, codAluno.intValue());
				ResultSet resSet=prepStat.executeQuery();
				res=curListRowsData(resSet,PeriodoHorarioHome.DATA_OBJECT_CLASS);
			}	finally {
				
				try{
					if(prepStat!=null) {prepStat.close();}
				}catch(Throwable e) {}
				
				try { 
					if(conn!=null) {conn.close();}
					
				}catch(Throwable e) {}
			}
			
			return res;
	}



	

	public ArrayList<PeriodoHorarioData> findByInstituicaoAnoDisciplinasTurmas(
			Integer cdInstituicao, String cdLectivo, Integer cdDiscip,
			Integer cdPeriodo) throws SQLException {

			ArrayList<PeriodoHorarioData> res=null;
			Connection conn=null;
			PreparedStatement prepStat=null;

			try   {

				int pos=1;
				conn=SigesNetDataUtil.getSigesConnection();
				String query = Q_PERIODOS_HORARIO;
				prepStat=conn.prepareStatement(query);
				prepStat.setInt(pos++, cdInstituicao);
				prepStat.setString(pos++, cdLectivo);
				// cdPeriodo is bound before cdDiscip because the query tests CD_PERIODO before
				// CD_DISCIP, even though the method receives the discipline first.
				prepStat.setInt(pos++, cdPeriodo);
				prepStat.setInt(pos++, cdDiscip);
				ResultSet resSet=prepStat.executeQuery();
				res=curListRowsData(resSet,PeriodoHorarioHome.DATA_OBJECT_CLASS);
			} finally {

				try {if(prepStat!=null) {prepStat.close();}} catch(Throwable e) {}
				try { if(conn!=null) {conn.close();}}catch(Throwable e) {}

			}
			return res;

		}
		
	@Override
	public ArrayList<PeriodoHorarioData> findByInstituicaoAnoDisciplinasTurmas(
			Integer cdInstituicao, String cdLectivo, String turmasDisciplinas)
			throws SQLException {

		ArrayList<PeriodoHorarioData> res=null;
		Connection conn=null;
		PreparedStatement prepStat=null;

		try   {

			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			String query = Q_PERIODOS_ALUNOS_PRE_INSCRI;
			// The list text enters the SQL unchanged, so it must already be SQL tuples of period,
			// discipline and class. A null or empty list would not give a usable IN list, hence
			// the else branch.
			if(turmasDisciplinas!=null && turmasDisciplinas.length()!=0) {
				query = query.replace(LISTA_DISCIP_TURMAS, turmasDisciplinas);
			} else {
				// Sem lista: usa um tuplo que não corresponde a nenhum registo
				query = query.replace(LISTA_DISCIP_TURMAS, "('',-1,'')");
			}
			
			// After the replacement, only the two placeholders of the base remain: institution and
			// year.
			prepStat=conn.prepareStatement(query);
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			ResultSet resSet=prepStat.executeQuery();
			res=curListRowsData(resSet,PeriodoHorarioHome.DATA_OBJECT_CLASS);
		} finally {

			try {if(prepStat!=null) {prepStat.close();}} catch(Throwable e) {}
			try { if(conn!=null) {conn.close();}}catch(Throwable e) {}

		}
		return res;

	}
		





	@Override
	public PeriodoHorarioData findPeriodo(Integer cdInstituicao,
			String cdLectivo, String periodoId) throws SQLException {
		PeriodoHorarioData res = null;
		Connection conn=null;
		PreparedStatement prepStat=null;
		try {
			int pos=1;
			conn=SigesNetDataUtil.getSigesConnection();
			// Extends the simple finder with institution, year and period id as parameters 1 to 3.
			// Only the first row is read, and null is returned if the period does not exist.
			prepStat=conn.prepareStatement(Q_SIMPLE_FINDER+
					WHERE_INSTITUICAO_LECTIVO +
					" AND t.id_per_horario = ? ");
			prepStat.setInt(pos++, cdInstituicao);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, periodoId);
			ResultSet resSet=prepStat.executeQuery();

			if(resSet.next()) {
				res=curRowData(resSet,PeriodoHorarioHome.DATA_OBJECT_CLASS);
			}
		}finally {
			
			try {
				if(prepStat!=null) {prepStat.close();}				
			}catch(Throwable e) {}
			
			try{
				if(conn!=null) {conn.close();}
			}catch(Throwable e){}
		}
		return res;
	}

}
