/*
 * Defines string keys under which tasks store and read values in the session; each key's value is
 * its own name, so all keys here are distinct. MatriculasBaseLogic reads the registration under
 * SIA_SESSION_MATRICULA and, when it is absent, loads one and stores it back under the same key.
 */
package tasks;

/** Keys of the values the tasks keep in the session. */
public class SigesNetSessionKeys {

	/**
	 * The _DOCENTE and _TURMA variants below are separate keys, so a value stored under one of
	 * them never replaces the value kept under the base key.
	 */
	public static final String CD_INSTITUICAO = "CD_INSTITUICAO";
	public static final String CD_LECTIVO = "CD_LECTIVO";
	public static final String CD_LECTIVO_DOCENTE = "CD_LECTIVO_DOCENTE";
	public static final String CD_LECTIVO_TURMA = "CD_LECTIVO_TURMA";
	public static final String TIPO_HORARIO = "TIPO_HORARIO";
	public static final String TIPO_HORARIO_DOCENTE = "TIPO_HORARIO_DOCENTE";
	public static final String TIPO_HORARIO_TURMA = "TIPO_HORARIO_TURMA";
	public static final String DT_INICIAL = "DT_INICIAL";
	public static final String DT_INICIAL_DOCENTE = "DT_INICIAL_DOCENTE";
	public static final String DT_INICIAL_TURMA = "DT_INICIAL_TURMA";
	public static final String PERIODO_HORARIO = "PERIODO_HORARIO";
	public static final String CD_CURSO = "CD_CURSO";
	public static final String CD_ALUNO = "CD_ALUNO";
	public static final String CD_DOCENTE = "CD_DOCENTE";
	public static final String CD_TURMA_UNICA = "CD_TURMA_UNICA";
	public static final String CD_CURSO_TURMA = "CD_CURSO_TURMA";

	/** The discipline page's context (PaginaDisciplina). */
	public static final String CD_ALUNO_CTX_DISCIP = "CD_ALUNO_CTX_DISCIP";
	public static final String CD_CURSO_CTX_DISCIP = "CD_CURSO_CTX_DISCIP";
	public static final String CD_PLANO_CTX_DISCIP = "CD_PLANO_CTX_DISCIP";
	public static final String CD_RAMO_CTX_DISCIP = "CD_RAMO_CTX_DISCIP";
	public static final String CD_DISCIP_CTX_DISCIP = "CD_DISCIP_CTX_DISCIP";
	public static final String TOPO_PAGINA_CTX_DISCIP = "TOPO_PAGINA_CTX_DISCIP";

	/** Self-registration (ARInsereDadosUtilizador and its later steps). */
	public static final String AR_CD_ALUNO = "AR_CD_ALUNO";
	/**
	 * Keys with the AR_ prefix differ from the plain ones, so a value stored under AR_CD_ALUNO
	 * does not replace CD_ALUNO.
	 */
	public static final String AR_CD_CURSO = "AR_CD_CURSO";
	public static final String AR_CD_CANDIDATO = "AR_CD_CANDIDATO";
	public static final String AR_CD_LECTIVO = "AR_CD_LECTIVO";
	public static final String AR_CD_FUNCIONARIO = "AR_CD_FUNCIONARIO";
	public static final String AR_GROUP_ID = "AR_GROUP_ID";
	public static final String AR_USERNAME = "AR_USERNAME";
	public static final String AR_PASSWORD = "AR_PASSWORD";
	public static final String AR_MORADAS_DECOY = "AR_MORADAS_DECOY";

	/** Enrolment: the registration being worked on (SessionMatricula) and the classes chosen (SessionTurma by subject). */
	public static final String SIA_SESSION_MATRICULA = "SIA_SESSION_MATRICULA";
	/**
	 * MatriculasBaseLogic.init reuses whatever object is stored under the key above and loads a
	 * new registration only when none is there, so a stored registration stays in use until this
	 * key is replaced or removed.
	 */
	public static final String SIA_SESSION_TURMAS = "SIA_SESSION_TURMAS";
}
