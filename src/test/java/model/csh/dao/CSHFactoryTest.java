/*
 * Seeds discipline, staff, room, occupation-type, timetable-configuration, reference-timetable,
 * enrolment and lesson rows once for the class, then queries them through the CSHFactory that
 * CSHFactoryHome returns. The teacher test checks the weekly lesson list, the variant limited to
 * lessons still open for a summary, and the occupation date range. The student test checks that
 * reference lessons are limited to the class groups the student is enrolled in. Neither test adds
 * rows of its own, so both read the same seeded data in either order.
 */
package model.csh.dao;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import model.dao.SigesNetDataUtil;

/** The CSH finders the timetables use, through CSHFactoryHome, on rows inserted into the Oracle stand-in (codes 93xx). */
public class CSHFactoryTest {

	/**
	 * Institution code passed to every factory call; it matches the 93 written into
	 * T_CONFIG_INSTITUICAO and T_CONFIGURACAO_HORARIO, so the finders see the seeded
	 * configuration.
	 */
	private static final Integer INST = 93;

	@BeforeClass
	public static void rows() throws Exception {
		// Statements run in array order, so rows that later inserts refer to are written first.
		// Staff 9350 gets two lessons in one week and a third a week later, and only lesson 9002
		// has a value in the last column.
		String[] rows = {
				"INSERT INTO CSE.T_TBDISCIP VALUES (9301,'Algebra',NULL,'0000FF','S'),(9302,'Quimica',NULL,'00FF00','S')",
				"INSERT INTO CSP.T_FUNCIONARIOS VALUES (9350,'Ana Silva',NULL),(9351,'Rui Costa',NULL)",
				"INSERT INTO CSH.T_TBSALA VALUES (9301,'Sala 1')",
				"INSERT INTO CSH.T_TBTIPOS_OCUPACAO VALUES ('T93','Teorica','S')",
				"INSERT INTO CSH.T_CONFIG_INSTITUICAO VALUES (93,'202425',NULL)",
				"INSERT INTO CSH.T_CONFIGURACAO_HORARIO VALUES (9301,93,'202425',2,'Segunda-feira','09:00','10:00'),"
						+ "(9302,93,'202425',3,'Terca-feira','09:00','10:00')",
				"INSERT INTO CSH.T_HORARIO_REFERENCIA VALUES (9301,1,60,1,'T93',9301),(9302,1,60,1,'T93',9301)",
				"INSERT INTO CSH.T_DETALHE_HORARIO_REF VALUES (9301,1,1,'202425','1S',9301,'T1',9350,9301),"
						+ "(9302,1,1,'202425','1S',9302,'T2',9351,9301)",
				"INSERT INTO CSE.T_INSCRI VALUES ('202425','1S',9310,9370,9301,'T1',NULL,NULL,NULL,1),"
						+ "('202425','1S',9310,9370,9302,'T9',NULL,NULL,NULL,1)",
				"INSERT INTO CSH.T_DETALHE_AULA VALUES (9301,9001,1,'202425','1S',9301,'T1',9350,9301,DATE '2024-10-07',1,'T93',NULL),"
						+ "(9302,9002,1,'202425','1S',9302,'T2',9350,9301,DATE '2024-10-08',1,'T93',777),"
						+ "(9301,9003,1,'202425','1S',9301,'T1',9350,9301,DATE '2024-10-14',1,'T93',NULL)" };
		try (Connection connection = SigesNetDataUtil.getSigesConnection(); Statement statement = connection.createStatement()) {
			for (String row : rows)
				statement.execute(row);
		}
	}

	@Test
	public void weeklyLessonsOfATeacher() throws Exception {
		CSHFactory factory = CSHFactoryHome.getFactory();
		// Lessons 9001 and 9002 fall inside the seven-day range and 9003, a week later, falls
		// outside it, which gives the size 2.
		ArrayList<DetalheAulaData> week = factory.getAulasByDocente(INST, "202425", 9350, "07-10-2024", "13-10-2024", false);
		assertEquals(2, week.size());
		DetalheAulaData monday = week.get(0);
		assertEquals("07-10-2024 2 09:00 Algebra Sala 1 Ana Silva 0000FF 1", monday.getDtOcupacao() + " " + monday.getDiaSemana() + " "
				+ monday.getHoraInicio() + " " + monday.getDsDiscip() + " " + monday.getDescSala() + " " + monday.getNmDocente() + " "
				+ monday.getCdCor() + " " + monday.getTotalCelulas());
		assertEquals("Algebra||Teorica||T1||Sala 1||1º Semestre||OBSERVACOES", monday.getDescricaoAula());
		// Only the lesson without a summary may still get one, and it is the same lesson as in the full list.
		List<DetalheAulaData> toWrite = factory.getAulasByDocente(INST, "202425", 9350, "07-10-2024", "13-10-2024", true);
		// The comparison relies on DetalheAulaData equality; lesson 9002 drops out because its
		// last column is filled.
		assertEquals(List.of(monday), toWrite);
		// The range spans the earliest and latest occupation dates of institution 93, so it
		// reaches past the queried week to lesson 9003.
		assertEquals("07-10-2024 14-10-2024", factory.getDatasOcupacao(INST, "202425").getDtOcupacaoMin() + " "
				+ factory.getDatasOcupacao(INST, "202425").getDtOcupacaoMax());
	}

	@Test
	public void referenceLessonsOfAStudent() throws Exception {
		// Enrolled in Algebra T1 and in Quimica T9: the Quimica lesson is for T2, so not his.
		ArrayList<DetalheHorarioRefData> lessons = CSHFactoryHome.getFactory().getAulasByAluno(INST, "202425", 9310, 9370L, "9301");
		assertEquals(1, lessons.size());
		assertEquals("Algebra T1 Ana Silva Teorica", lessons.get(0).getDsDiscip() + " " + lessons.get(0).getCdTurma() + " "
				+ lessons.get(0).getNmDocente() + " " + lessons.get(0).getDescTipoAula());
		assertEquals(null, lessons.get(0).getDescTipoOcupacao());
	}
}
