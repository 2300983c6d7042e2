package pt.bratevex.dif.controller.security.objects;

import java.util.Set;

/** Framework stand-in: a user of the identity store. */
public interface IDIFUser {

	String getNick();

	Set<String> getGroupIDs();

	/** A detail of the user (cd_aluno, cd_funcionario, ...), or null. */
	String getUserDetail(String key);
}
