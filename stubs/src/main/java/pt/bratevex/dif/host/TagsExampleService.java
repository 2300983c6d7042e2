package pt.bratevex.dif.host;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/** Service and application of the example stage tagsexample (host stand-in). */
@ServiceDefinition(name = "Tags example", application = "tagsexample")
@ApplicationDefinition(id = "tagsexample", name = "Tags example", provider = "bratevex")
public class TagsExampleService {
}
