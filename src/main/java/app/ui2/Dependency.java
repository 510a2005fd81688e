/*
 * Immutable pair of a work item id and its prerequisite id; only the prerequisite id goes through
 * Checks.requireParameter.
 */
package app.ui2;

import checks.Checks;

public final class Dependency {
   public final String workSpecId;
   public final String prerequisiteId;

   public Dependency(String workSpecId, String prerequisiteId) {
      Checks.requireParameter(prerequisiteId, "prerequisiteId");
      this.workSpecId = workSpecId;
      this.prerequisiteId = prerequisiteId;
   }
}
