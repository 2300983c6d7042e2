package oracle.standin.functions;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Oracle stand-in: the SIA package functions (P_MATRICULAS), computed from their arguments and the
 * tables. Flags are 'S'/'N'; the routines answer their errors one per line (none: ''). The stand-in
 * keeps no accounts, fees or invoices: the options that ask for them are taken and not acted on.
 */
public class SIA {

	/** valida_divida(aluno, curso): 'S' when SIA_OPTICO.T_DIVIDAS holds an amount past due for the student, else 'N'. */
	public static String P_MATRICULAS_VALIDA_DIVIDA(Connection conn, Long cdAluno, Long cdCurso) throws SQLException {
		return Lookup.first(conn, "SELECT COUNT(*) FROM SIA_OPTICO.T_DIVIDAS WHERE CD_ALUNO = ? AND CD_CURSO = ? AND VL_DIVIDA > 0 AND DT_VENCIMENTO < SYSDATE",
				cdAluno, cdCurso).equals("0") ? "N" : "S";
	}

	/**
	 * valida_matricula(...): the registration of the year and period must exist and have subjects
	 * (CSE.T_INSCRI); then the history is copied when asked (as valida_pre_historico), and unless
	 * simulacao is 'S' the registration becomes definitive ('D').
	 */
	public static String P_MATRICULAS_VALIDA_MATRICULA(Connection conn, String copiarHistorico, String cdLectivo, String periodo, Long cdCurso,
			Long cdAluno, String valor6, String valor7, String simulacao, String gerarCC, String gerarPropinas, String atribuirRefMB,
			String valor12, String gerarFactura, String gerarFacturaPrest, String valor15, String valor16) throws SQLException {
		List<String> errors = new ArrayList<String>();
		if (Lookup.first(conn, "SELECT COUNT(*) FROM SIA_OPTICO.T_MATRICULAS WHERE CD_LECTIVO = ? AND PERIODO = ? AND CD_CURSO = ? AND CD_ALUNO = ?",
				cdLectivo, periodo, cdCurso, cdAluno).equals("0"))
			errors.add("O aluno " + cdAluno + " não tem matrícula em " + cdLectivo + " (" + periodo + ")");
		else if (Lookup.first(conn, "SELECT COUNT(*) FROM CSE.T_INSCRI WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?", cdLectivo, cdCurso,
				cdAluno).equals("0"))
			errors.add("O aluno " + cdAluno + " não tem disciplinas inscritas em " + cdLectivo);
		if (errors.isEmpty()) {
			P_MATRICULAS_VALIDA_PRE_HISTORICO(conn, cdLectivo, cdCurso, cdAluno, copiarHistorico);
			if (!"S".equals(simulacao))
				Lookup.update(conn, "UPDATE SIA_OPTICO.T_MATRICULAS SET CD_ESTADO = 'D' WHERE CD_LECTIVO = ? AND PERIODO = ? AND CD_CURSO = ? AND CD_ALUNO = ?",
						cdLectivo, periodo, cdCurso, cdAluno);
		}
		return String.join("\n", errors);
	}

	/** valida_pre_historico(lectivo, curso, aluno, copiar): with copiar 'S', a student with no history in the year gets a copy of the latest earlier year's. */
	public static String P_MATRICULAS_VALIDA_PRE_HISTORICO(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno, String copiar)
			throws SQLException {
		if ("S".equals(copiar))
			Lookup.update(conn, "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_A_S_CUR, CD_PLANO, CD_RAMO, CICLO, CD_REGIME, CD_ACESSO) "
					+ "SELECT ?, CD_CURSO, CD_ALUNO, CD_A_S_CUR, CD_PLANO, CD_RAMO, CICLO, CD_REGIME, CD_ACESSO FROM CSE.T_HISTALUN H "
					+ "WHERE CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO = (SELECT MAX(CD_LECTIVO) FROM CSE.T_HISTALUN WHERE CD_CURSO = H.CD_CURSO "
					+ "AND CD_ALUNO = H.CD_ALUNO AND CD_LECTIVO < ?) AND NOT EXISTS (SELECT 1 FROM CSE.T_HISTALUN WHERE CD_LECTIVO = ? "
					+ "AND CD_CURSO = H.CD_CURSO AND CD_ALUNO = H.CD_ALUNO)", cdLectivo, cdCurso, cdAluno, cdLectivo, cdLectivo);
		return "";
	}

	/** abrir_contas(lectivo, curso, aluno): an error when the student has no registration in the year. */
	public static String P_MATRICULAS_ABRIR_CONTAS(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno) throws SQLException {
		return Lookup.first(conn, "SELECT COUNT(*) FROM SIA_OPTICO.T_MATRICULAS WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?", cdLectivo,
				cdCurso, cdAluno).equals("0") ? "O aluno " + cdAluno + " não tem matrícula em " + cdLectivo : "";
	}
}
