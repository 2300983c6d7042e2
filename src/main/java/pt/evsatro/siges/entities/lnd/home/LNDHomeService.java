/*
 * Registers the Pagina Entrada service for lndnet; it has no members.
 */
package pt.evsatro.siges.entities.lnd.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Pagina Entrada", application = "lndnet")
public class LNDHomeService {
}
