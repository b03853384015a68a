/*
 * Checks the paths ConfideIdCodec builds for a confide's detail and comments, with each id encoded
 * as Base64.
 */
package codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfideIdCodecTest {

    @Test
    public void detailAndCommentPathsCarryTheEncodedIds() {
        assertEquals("confideDetail?id=MzA1", ConfideIdCodec.encode("305"));
        // Base64's URL-safe alphabet: no '+' or '/' and no padding in the URL
        assertEquals("confideDetail?id=Pz8-", ConfideIdCodec.encode("??>"));
        // The first argument becomes uid and the second id, in that order.
        assertEquals("confideComment?uid=Nw&id=MTI", ConfideIdCodec.commentPath("7", "12"));
    }
}
