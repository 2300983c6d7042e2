package oracle.standin.functions;

import java.sql.Connection;
import java.sql.SQLException;

/** Oracle stand-in: the CSH schema's PL/SQL package functions (timetables), computed from their arguments and the tables. */
public class CSH {

	/** p_manu_csh.devolve_ds_tbtipos_ocupacao(cd_tipo): the lesson or occupation type's description. */
	public static String P_MANU_CSH_DEVOLVE_DS_TBTIPOS_OCUPACAO(Connection connection, String cdTipo) throws SQLException {
		return Lookup.value(connection, "SELECT DS_TIPO_OCUPACAO FROM CSH.T_TBTIPOS_OCUPACAO WHERE CD_TIPO_OCUPACAO = ?", cdTipo);
	}

	/**
	 * p_manu_csh.devolve_formato_celula_net(view): the parts a timetable cell shows, one per line,
	 * lines separated by "||", for the student ("A"), teacher ("D"), class group ("T") or
	 * discipline ("I") timetable. OBSERVACOES marks where the lesson's observations go.
	 */
	public static String P_MANU_CSH_DEVOLVE_FORMATO_CELULA_NET(String vista) {
		if ("D".equals(vista))
			return "DISCIPLINA||TIPO||TURMA||SALA||PERIODO||OBSERVACOES";
		if ("I".equals(vista))
			return "TURMA||TIPO||SALA||DOCENTE||OBSERVACOES";
		if ("A".equals(vista) || "T".equals(vista))
			return "DISCIPLINA||TIPO||TURMA||SALA||DOCENTE||OBSERVACOES";
		return "DISCIPLINA||TURMA||SALA";
	}

	/**
	 * p_manu_csh.descricao_celula(...): a lesson's cell text in the given format, each part of the
	 * format replaced by the lesson's value (parts without a value left out), lines separated by
	 * "||"; the OBSERVACOES marker stays for the timetable to fill. The arguments the program
	 * always passes as NULL (7, 8, 9, 11, 12) are not read.
	 */
	public static String P_MANU_CSH_DESCRICAO_CELULA(Connection connection, Long cdDiscip, String cdTurma, String cdPeriodo,
			Long cdDocente, Long cdSala, String cdTipoAula, String nulo7, String nulo8, String nulo9, String formato,
			String nulo11, String nulo12, String cdLectivo) throws SQLException {
		StringBuilder descricao = new StringBuilder();
		for (String parte : formato.split("\\|\\|")) {
			String valor;
			if (parte.equals("DISCIPLINA"))
				valor = Lookup.value(connection, "SELECT DS_DISCIP FROM CSE.T_TBDISCIP WHERE CD_DISCIP = ?", cdDiscip);
			else if (parte.equals("TIPO"))
				valor = P_MANU_CSH_DEVOLVE_DS_TBTIPOS_OCUPACAO(connection, cdTipoAula);
			else if (parte.equals("TURMA"))
				valor = cdTurma;
			else if (parte.equals("SALA"))
				valor = MANU_CSH.DEVOLVE_DS_TBSALA(connection, cdSala);
			else if (parte.equals("DOCENTE"))
				valor = CSP.P_MANU_CSP_DEVOLVE_NM_FUNC_INT(connection, cdDocente);
			else if (parte.equals("PERIODO"))
				valor = CALC.PERIODOS(cdPeriodo);
			else
				valor = parte;
			if (valor != null && !valor.isEmpty())
				descricao.append(descricao.length() == 0 ? "" : "||").append(valor);
		}
		return descricao.toString();
	}
}
