/*
 * Plain holder for a channel's guide entries. Each programme keeps its times, title and
 * description as unparsed strings.
 */
package xa;

/**
 * Guide data of one channel.
 */
public class EpgResponse {

    /** One programme of the guide, with its start and end as the guide gives them. */
    public static class EpgProgram {
        public String startTime;
        public String endTime;
        public String title;
        public String description;
    }
}
