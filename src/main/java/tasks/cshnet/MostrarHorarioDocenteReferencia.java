/*
 * Reference variant: fixes the timetable type to reference and stores it in the session under
 * TIPO_HORARIO, so run fetches lessons by period.
 */
package tasks.cshnet;

import tasks.DIFSession;
import tasks.SigesNetSessionKeys;

/**
 * Timetable by reference
 */
public class MostrarHorarioDocenteReferencia extends MostrarHorarioDocente {
	/**
	 * Initializes the type of timetable
	 */
	@Override
	public void inicializarTipoHorario() {

		setTipoHorario(TIPO_HORARIO_REFERENCIA);
		DIFSession objSession = this.getContext().getDIFSession();
		objSession.putValue(SigesNetSessionKeys.TIPO_HORARIO, getTipoHorario());
	}
}
