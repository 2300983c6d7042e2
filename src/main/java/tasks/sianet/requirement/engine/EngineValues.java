package tasks.sianet.requirement.engine;

/**
 * The letters of a requirement's availability: M (matricula, first registration), I (inscricao,
 * registration of a student already enrolled) and P (also printed).
 */
public enum EngineValues {
	M, I, P
}
