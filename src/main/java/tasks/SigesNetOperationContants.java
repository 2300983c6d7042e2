package tasks;

/** Codes the enrolment steps share. */
public class SigesNetOperationContants {

	/** A registration's kind: M first registration, I of an enrolled student, R re-registration, E class choice of an enrolled student. */
	public enum TipoMatricula {
		M, I, R, E
	}

	/** How a course's plan is organised (CSE.T_PLANOS.CD_ORG_CURSO). */
	public enum OrganizacaoCurso {
		Anos("A"), Semestres("S");

		private final String value;

		OrganizacaoCurso(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
