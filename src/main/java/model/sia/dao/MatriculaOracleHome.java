/*
 * Reads, inserts and updates registration rows and calls four SIA stored functions. Each method
 * opens its own Siges connection through SigesNetDataUtil and closes it with try-with-resources.
 * Query results become MatriculaData through DaoHome's curRowData, and the column aliases match
 * the bean's property names. The stored functions all go through call, which binds the text result
 * as parameter 1 and the arguments from parameter 2 on. Before that, flag turns booleans into
 * 'S'/'N'. After it, errors splits the returned text into a list. getHome hands out the one
 * instance.
 */
package model.sia.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;

import model.SigesNetDataUtil;
import model.dao.DaoHome;

/**
 * Registrations (SIA_OPTICO.T_MATRICULAS) and the SIA routines that check and finish them (package
 * SIA.P_MATRICULAS). The routines answer their errors as text, one per line (none: empty); their
 * flags are passed as 'S'/'N'.
 */
public class MatriculaOracleHome extends DaoHome<MatriculaData> {

	/**
	 * The four placeholders are student, course, year and period, in the order findMatricula binds
	 * them.
	 */
	private static final String Q_FIND = "SELECT CD_LECTIVO AS CdLectivo, NR_MATRICULA AS CdMatricula, TP_MATRICULA AS TpMatricula, "
			+ "REINSCRICAO AS Reinscricao, CICLO AS Ciclo, CD_A_S_CUR AS CdASCur, VALIDOU_PRE_REQUISITOS AS ValidouPreRequisitos, "
			+ "PERMITE_ENVIO_DADOS_CGD AS PermiteEnvioDadosCgd FROM SIA_OPTICO.T_MATRICULAS "
			+ "WHERE CD_ALUNO = ? AND CD_CURSO = ? AND CD_LECTIVO = ? AND PERIODO = ?";

	/** The cycle and curricular year are the student's in that year's history, when there is one. */
	private static final String Q_INSERT = "INSERT INTO SIA_OPTICO.T_MATRICULAS (CD_LECTIVO, NR_MATRICULA, PERIODO, CD_CURSO, CD_ALUNO, TP_MATRICULA, CICLO, CD_A_S_CUR) "
			+ "VALUES (?, SIA_OPTICO.S_MATRICULAS.NEXTVAL, ?, ?, ?, ?, "
			+ "(SELECT CICLO FROM CSE.T_HISTALUN WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?), "
			+ "(SELECT CD_A_S_CUR FROM CSE.T_HISTALUN WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?))";

	/**
	 * The registration is picked by year and registration number. This statement only ever sets
	 * 'S', and nothing here sets it back.
	 */
	private static final String Q_VALIDOU_PRE_REQUISITOS = "UPDATE SIA_OPTICO.T_MATRICULAS SET VALIDOU_PRE_REQUISITOS = 'S' "
			+ "WHERE CD_LECTIVO = ? AND NR_MATRICULA = ?";

	/**
	 * Placeholder 1 is the function's result. The student and course follow as placeholders 2 and
	 * 3.
	 */
	private static final String F_VALIDA_DIVIDA = "BEGIN ? := SIA.P_MATRICULAS.VALIDA_DIVIDA(?, ?); END;";

	/**
	 * Sixteen input placeholders follow the result, one for each value validaMatricula passes, in
	 * the same order.
	 */
	private static final String F_VALIDA_MATRICULA = "BEGIN ? := SIA.P_MATRICULAS.VALIDA_MATRICULA(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";

	/**
	 * Inputs are year, course, student and the copy-history flag, in that order.
	 */
	private static final String F_VALIDA_PRE_HISTORICO = "BEGIN ? := SIA.P_MATRICULAS.VALIDA_PRE_HISTORICO(?, ?, ?, ?); END;";

	/**
	 * Inputs are year, course and student, as abrirContas passes them.
	 */
	private static final String F_ABRIR_CONTAS = "BEGIN ? := SIA.P_MATRICULAS.ABRIR_CONTAS(?, ?, ?); END;";

	/**
	 * Created eagerly when the class loads, so every caller of getHome shares this object.
	 */
	private static final MatriculaOracleHome instance = new MatriculaOracleHome();

	public static MatriculaOracleHome getHome() {
		return instance;
	}

	/** The student's registration in the year and period, or null. */
	public MatriculaData findMatricula(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo) throws SQLException {
		// cdAluno and cdCurso must not be null: setLong and setInt unbox them, so a null throws
		// NullPointerException.
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND)) {
			stat.setLong(1, cdAluno);
			stat.setInt(2, cdCurso);
			stat.setString(3, cdLectivo);
			stat.setString(4, periodo);
			ResultSet resSet = stat.executeQuery();
			// Only the first matching row is read, and no row gives null.
			return resSet.next() ? curRowData(resSet, MatriculaData.class) : null;
		}
	}

	/** A new registration, numbered from the sequence; tipoMatricula: 'M', else 'I'. */
	public void insertMatricula(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, boolean tipoMatricula) throws SQLException {
		// No number is returned. The new row takes its number from S_MATRICULAS.NEXTVAL inside the
		// statement, so it can only be read back with findMatricula.
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_INSERT)) {
			stat.setString(1, cdLectivo);
			stat.setString(2, periodo);
			stat.setInt(3, cdCurso);
			stat.setLong(4, cdAluno);
			stat.setString(5, tipoMatricula ? "M" : "I");
			// The loop runs twice, for i = 6 and i = 9. It binds year, course and student into
			// placeholders 6–8 for the CICLO subselect and 9–11 for the CD_A_S_CUR subselect. With
			// no history row, both columns are inserted as null. A subselect that finds more than
			// one row makes the insert fail.
			for (int i = 6; i <= 9; i += 3) {
				stat.setString(i, cdLectivo);
				stat.setInt(i + 1, cdCurso);
				stat.setLong(i + 2, cdAluno);
			}
			stat.executeUpdate();
		}
	}

	/** Records that the registration has met all its pre-requisites (VALIDOU_PRE_REQUISITOS 'S'). */
	public void updateValidouPreRequisitos(String cdLectivo, Long cdMatricula) throws SQLException {
		// When no row matches year and number, the update changes nothing and raises no error.
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_VALIDOU_PRE_REQUISITOS)) {
			stat.setString(1, cdLectivo);
			stat.setLong(2, cdMatricula);
			stat.executeUpdate();
		}
	}

	/** "S" when the student owes fees of the course that are past due, else "N". */
	public String validaDivida(Long cdAluno, Integer cdCurso) throws SQLException {
		// The routine's text is returned as it is, not split into lines like the other routines'
		// text.
		return call(F_VALIDA_DIVIDA, cdAluno, cdCurso);
	}

	/**
	 * Each boolean becomes 'S' or 'N' through flag. The String values, null ones included, pass
	 * through call unchanged. The returned text is turned into a list of error lines, and an empty
	 * list means no errors.
	 */
	public ArrayList<String> validaMatricula(boolean copiarHistorico, String anoLectivo, String periodo, Integer cdCurso, Long cdAluno,
			String valor6, String valor7, String simulacao, boolean gerarCC, boolean gerarPropinas, boolean atribuirRefMB, String valor12,
			boolean gerarFactura, boolean gerarFacturaPrest, boolean valor15, boolean valor16) throws SQLException {
		return errors(call(F_VALIDA_MATRICULA, flag(copiarHistorico), anoLectivo, periodo, cdCurso, cdAluno, valor6, valor7, simulacao,
				flag(gerarCC), flag(gerarPropinas), flag(atribuirRefMB), valor12, flag(gerarFactura), flag(gerarFacturaPrest), flag(valor15),
				flag(valor16)));
	}

	/**
	 * Same pattern as validaMatricula: copiarHistorico goes as 'S'/'N', and the text comes back as
	 * a list of error lines.
	 */
	public ArrayList<String> validaPreHistorico(String anoLectivo, Integer cdCurso, Long cdAluno, boolean copiarHistorico) throws SQLException {
		return errors(call(F_VALIDA_PRE_HISTORICO, anoLectivo, cdCurso, cdAluno, flag(copiarHistorico)));
	}

	/**
	 * Returns the error lines of the accounts routine, or an empty list when it reports none.
	 */
	public ArrayList<String> abrirContas(String anoLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		return errors(call(F_ABRIR_CONTAS, anoLectivo, cdCurso, cdAluno));
	}

	/** Runs a routine with the values in order (a null as a null text) and answers its text. */
	private static String call(String sql, Object... values) throws SQLException {
		// Example: F_VALIDA_DIVIDA with (cdAluno, cdCurso) registers parameter 1 as output and
		// binds cdAluno to 2 and cdCurso to 3. values[i] always goes to index i + 2 because index
		// 1 is the result.
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); CallableStatement stat = conn.prepareCall(sql)) {
			stat.registerOutParameter(1, Types.VARCHAR);
			// A null is bound with setNull and a VARCHAR type, since setObject gets no type to
			// infer from a null.
			for (int i = 0; i < values.length; i++)
				if (values[i] == null)
					stat.setNull(i + 2, Types.VARCHAR);
				else
					stat.setObject(i + 2, values[i]);
			stat.execute();
			return stat.getString(1);
		}
	}

	private static String flag(boolean value) {
		return value ? "S" : "N";
	}

	/**
	 * A null text gives an empty list. Otherwise each line split on "\n" is trimmed, which also
	 * drops a trailing "\r", and blank lines are left out. Example: " A\n\nB \n" gives ["A", "B"].
	 */
	private static ArrayList<String> errors(String text) {
		ArrayList<String> errors = new ArrayList<String>();
		if (text != null)
			for (String line : Arrays.asList(text.split("\n")))
				if (!line.trim().isEmpty())
					errors.add(line.trim());
		return errors;
	}
}
