/*
 * Student timetable that always uses the reference schedule type, ignoring requests.
 */
package tasks.cshnet;

public class MostrarHorarioAlunoReferencia extends MostrarHorarioAluno  
{
	@Override
	public void inicializarTipoHorario()
	{
		this.setTipoHorario(TIPO_HORARIO_REFERENCIA);
	}
}
