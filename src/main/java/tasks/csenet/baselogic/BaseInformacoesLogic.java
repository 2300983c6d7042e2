package tasks.csenet.baselogic;

import tasks.DIFBusinessLogic;

/** Base of the tasks that show a user's information pages (the timetables). */
public abstract class BaseInformacoesLogic extends DIFBusinessLogic {
}
