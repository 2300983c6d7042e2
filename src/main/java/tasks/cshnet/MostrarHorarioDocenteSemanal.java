/*
 * Weekly variant: sets the weekly timetable type and stores it in the session, so run fetches
 * lessons by date range and adds summary links.
 */
package tasks.cshnet;

import tasks.DIFSession;
import tasks.SigesNetSessionKeys;

/**
 * Weekly timetable
 */
public class MostrarHorarioDocenteSemanal extends MostrarHorarioDocente {

	/**
	 * Initializes the type of timetable
	 */
	@Override
	public void inicializarTipoHorario() {
		setTipoHorario(TIPO_HORARIO_SEMANAL);
		DIFSession objSession = this.getContext().getDIFSession();
		objSession.putValue(SigesNetSessionKeys.TIPO_HORARIO, getTipoHorario());
	}
}
