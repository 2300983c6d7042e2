package tasks.message;

/**
 * Framework stand-in: an alert, run by /DIFAlerts as init(), run() with the event's values as its
 * request; it leaves the mail's subject and body on its output handler. The subscription hooks
 * are told when users subscribe to the alert or leave it; by default they do nothing.
 */
public abstract class AlertBusinessLogic {

	private AlertTaskContext context;

	public AlertTaskContext getContext() {
		return context;
	}

	public void setContext(AlertTaskContext context) {
		this.context = context;
	}

	public abstract boolean init();

	public abstract boolean run();

	public void subscriptionAdded(String alertId, String channelId, String userId) throws Exception {
	}

	public void subscriptionRemoved(String alertId, String channelId, String userId) throws Exception {
	}

	public void allSubscriptionsRemoved(String alertId, String channelId) throws Exception {
	}
}
