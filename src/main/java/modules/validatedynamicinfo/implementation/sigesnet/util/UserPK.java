/*
 * Each key class keeps the details map it is given and reads it again on every getter call, so
 * later changes to the map show in later calls; numeric keys are parsed only after trimming.
 */
package modules.validatedynamicinfo.implementation.sigesnet.util;

import java.util.Map;

/**
 * The keys of a student, a staff member (or teacher) and a candidate, read from a user's details;
 * a detail that is absent or blank gives null.
 */
public class UserPK {

	private static String detail(Map<String, String> details, String key) {
		String value = details.get(key);
		// Trimming first means "  42 " gives "42", while "   " gives null just as a missing key
		// does.
		return value == null || value.trim().isEmpty() ? null : value.trim();
	}

	/**
	 * Non-static inner class: it needs an enclosing instance, as in new UserPK().new
	 * AlunoPK(details).
	 */
	public class AlunoPK {

		private final Map<String, String> details;

		public AlunoPK(Map<String, String> details) {
			this.details = details;
		}

		public Integer getCdCurso() {
			String value = detail(details, "cd_curso");
			// Text that is not a number, such as "12a", makes valueOf throw NumberFormatException
			// instead of giving null.
			return value == null ? null : Integer.valueOf(value);
		}

		public Long getCdAluno() {
			String value = detail(details, "cd_aluno");
			return value == null ? null : Long.valueOf(value);
		}
	}

	public class FuncionarioPK {

		private final Map<String, String> details;

		public FuncionarioPK(Map<String, String> details) {
			this.details = details;
		}

		public Integer getCdFuncionario() {
			String value = detail(details, "cd_funcionario");
			return value == null ? null : Integer.valueOf(value);
		}
	}

	public class CandidatoPK {

		private final Map<String, String> details;

		public CandidatoPK(Map<String, String> details) {
			this.details = details;
		}

		public String getCdLectivo() {
			return detail(details, "cd_lectivo");
		}

		public Long getCdCandidato() {
			String value = detail(details, "cd_candidato");
			return value == null ? null : Long.valueOf(value);
		}
	}
}
