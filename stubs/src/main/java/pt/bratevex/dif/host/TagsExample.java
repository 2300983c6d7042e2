package pt.bratevex.dif.host;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;

/** Example stage (stage tagsexample, open to all): its view shows each JSP tag of viewhelper and the identity-card signing tag. */
@StageDefinition(name = "Tags example", service = "tagsexampleservice")
@DispatcherMode(authenticate = false, authorize = false)
@View(target = "tagsexample.jsp")
public class TagsExample {
}
