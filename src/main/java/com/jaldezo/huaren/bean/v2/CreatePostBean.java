/*
 * Pairs a PostBean with a PosterBean kept under the name user; both stay null until their setters
 * run.
 */
package com.jaldezo.huaren.bean.v2;

public class CreatePostBean {
    private PostBean post;
    private PosterBean user;


    public PostBean getPost() {
        return post;
    }

    public PosterBean getUser() {
        return user;
    }

    public void setPost(PostBean post) {
        this.post = post;
    }

    public void setUser(PosterBean user) {
        this.user = user;
    }
}
