/*
 * Declares the CGD IS administration service for the cgdis application.
 */
package pt.bratevex.siges.entities.cgdis;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Administra\u00e7\u00e3o do CGD IS", application = "cgdis")
public class CGDISAdminService {
}
