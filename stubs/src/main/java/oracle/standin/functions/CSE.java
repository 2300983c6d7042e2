package oracle.standin.functions;

import java.sql.Connection;
import java.sql.SQLException;

/** Oracle stand-in: the CSE schema's PL/SQL package functions, computed from their arguments and the tables. */
public class CSE {

	/** p_manu_cse.devolve_nm_plano(curso, plano): the plan's name. */
	public static String P_MANU_CSE_DEVOLVE_NM_PLANO(Connection conn, Long cdCurso, Long cdPlano) throws SQLException {
		return Lookup.first(conn, "SELECT NM_PLANO FROM CSE.T_PLANOS WHERE CD_CURSO = ? AND CD_PLANO = ?", cdCurso, cdPlano);
	}

	/** p_manu_cse.devolve_nm_ramo(curso, plano, ramo): the branch's name. */
	public static String P_MANU_CSE_DEVOLVE_NM_RAMO(Connection conn, Long cdCurso, Long cdPlano, Long cdRamo) throws SQLException {
		return Lookup.first(conn, "SELECT NM_RAMO FROM CSE.T_RAMOS WHERE CD_CURSO = ? AND CD_PLANO = ? AND CD_RAMO = ?", cdCurso, cdPlano, cdRamo);
	}

	/** p_manu_cse.devolve_ds_instituic(instituicao): the institution's name. */
	public static String P_MANU_CSE_DEVOLVE_DS_INSTITUIC(Connection conn, Long cdInstituic) throws SQLException {
		return Lookup.first(conn, "SELECT DS_INSTITUIC FROM SIGES.T_TBINSTITUIC WHERE CD_INSTITUIC = ?", cdInstituic);
	}

	/** p_manu_cse.last_lectivo(curso, aluno): the student's last year in the course, the greatest year of his history. */
	public static String P_MANU_CSE_LAST_LECTIVO(Connection conn, Long cdCurso, Long cdAluno) throws SQLException {
		return Lookup.first(conn, "SELECT MAX(CD_LECTIVO) FROM CSE.T_HISTALUN WHERE CD_CURSO = ? AND CD_ALUNO = ?", cdCurso, cdAluno);
	}

	/**
	 * p_manu_cse.contagem_totais_historico(lectivo, curso, aluno): recounts the year's history totals
	 * from the year's enrolments (CSE.T_INSCRI, annulled ones, status 5, left out): the disciplines
	 * enrolled and those approved (status 2).
	 */
	public static void P_MANU_CSE_CONTAGEM_TOTAIS_HISTORICO(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno) throws SQLException {
		String inscri = "(SELECT COUNT(*) FROM CSE.T_INSCRI I WHERE I.CD_LECTIVO = H.CD_LECTIVO AND I.CD_CURSO = H.CD_CURSO AND I.CD_ALUNO = H.CD_ALUNO AND I.CD_STATUS ";
		Lookup.update(conn, "UPDATE CSE.T_HISTALUN H SET NR_DIS_INS = " + inscri + "<> 5), NR_DIS_APR = " + inscri
				+ "= 2) WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?", cdLectivo, cdCurso, cdAluno);
	}

	/**
	 * p_validacao_regras.validar_a_s_curricular(lectivo, curso, aluno, a_s_cur, plano, percurso, ramo, flag):
	 * 'S' when the student may be in curricular year a_s_cur that year: from 1 up to one above his
	 * curricular year of the year before in the course (1 with no earlier year); else 'N'. Plan,
	 * path, branch and flag are not read.
	 */
	public static String P_VALIDACAO_REGRAS_VALIDAR_A_S_CURRICULAR(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno, Long aSCur,
			Long cdPlano, Long cdPercurso, Long cdRamo, String flag) throws SQLException {
		String anterior = Lookup.first(conn, "SELECT NVL(MAX(CD_A_S_CUR), 0) FROM CSE.T_HISTALUN WHERE CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO = "
				+ "(SELECT MAX(CD_LECTIVO) FROM CSE.T_HISTALUN WHERE CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO < ?)", cdCurso, cdAluno, cdCurso, cdAluno, cdLectivo);
		return aSCur != null && aSCur >= 1 && aSCur <= Long.parseLong(anterior) + 1 ? "S" : "N";
	}

	/**
	 * p_regras_ins_discip.valor_regra(lectivo, periodo, curso, plano, ramo, discip, grupo, dis_mae,
	 * a_s_cur, curso, aluno, regra, fl_as_curric, fl_periodo, fl_discip_act, flag): the student's value
	 * for an enrolment rule, the number of disciplines he approved (CSE.T_INSCRI status 2) in the
	 * course in the years before; with fl_periodo only those of that period, with fl_discip_act 'S'
	 * only the discipline discip. The other arguments are not read.
	 */
	public static Long P_REGRAS_INS_DISCIP_VALOR_REGRA(Connection conn, String cdLectivo, String periodo, Long cdCurso, Long cdPlano, Long cdRamo,
			Long cdDiscip, Long cdGrupo, Long cdDisMae, Long aSCur, Long cdCursoAluno, Long cdAluno, Long cdRegra, Long flAsCurric,
			String flPeriodo, String flDiscipAct, String flag) throws SQLException {
		return Long.valueOf(Lookup.first(conn, "SELECT COUNT(*) FROM CSE.T_INSCRI WHERE CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO < ? AND CD_STATUS = 2 "
				+ "AND CD_DURACAO = NVL(?, CD_DURACAO) AND CD_DISCIP = DECODE(?, 'S', ?, CD_DISCIP)", cdCursoAluno, cdAluno, cdLectivo, flPeriodo,
				flDiscipAct, cdDiscip));
	}
}
