package dtos.admin_tool_config.company_profile;

import java.util.List;

/**
 * Organisation-profile DTOs of the core service.
 */
public class NCSOrgProfile {

    public static class PartitionNumbers {
        public List<Integer> partitionNumbers;
    }
}
